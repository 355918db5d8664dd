/*
 * Binds MyCarActivity's second toolbar, its title and subtitle views, and the ht_nav_title string
 * from the inflated view tree, after the base binding runs. The view fields are cleared again on
 * unbind.
 */
package com.lantalio.connectedcar.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class MyCarActivity_ViewBinding
        extends AbstractRootAppCompatActivity_ViewBinding {

    // Data
    private MyCarActivity activity;

    // Constructors
    public MyCarActivity_ViewBinding(MyCarActivity target,
                                     View source) {
        super(target, source);
        this.activity = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain all three ids.
        target.normalToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar2, "field 'normalToolbar'", Toolbar.class );
        target.normalTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_normal_title, "field 'normalTitleText'", TextView.class );
        target.normalSubtitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_normal_subtitle, "field 'normalSubtitleText'", TextView.class );
        target.navTitle = source.getContext().getResources().getString(R.string.ht_nav_title);
    }

    // AbstractRootAppCompatActivity_ViewBinding - Public methods
    @Override
    public void unbind() {
        // A second unbind finds activity already null and throws. Only the view fields are
        // cleared; navTitle keeps its string.
        MyCarActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;

        target.normalToolbar = null;
        target.normalTitleText = null;
        target.normalSubtitleText = null;

        super.unbind();
    }
}
