/*
 * Binds the shimmer placeholder, recycler view, hint text and null view of BadgesFragment from the
 * inflated layout. unbind clears them and then chains to the base binding, which handles the
 * inherited fields.
 */
package com.lantalio.connectedcar.fragments.badges;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;
import com.lantalio.connectedcar.ui.ShimmerFrameLayout;

public class BadgesFragment_ViewBinding extends AbstractRootFragment_ViewBinding
{
    private BadgesFragment target;

    public BadgesFragment_ViewBinding(final BadgesFragment target, final View source)
    {
        super(target, source.getContext());

        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the stated type, so a
        // layout mismatch fails at bind time.
        target.placeholderLayout = Utils.findRequiredViewAsType(source, R.id.badges_shimmer_placeholder, "field 'placeholderLayout'", ShimmerFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.hintMessage = Utils.findRequiredViewAsType(source, R.id.badges_hint_message, "field 'hintMessage'", TextView.class);
        target.nullLayout= Utils.findRequiredViewAsType(source, R.id.badges_null_view, "field 'nullLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind()
    {
        final BadgesFragment target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if ((target == null)) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.placeholderLayout = null;
        target.recyclerView = null;
        target.hintMessage = null;
        target.nullLayout= null;

        // The base unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
