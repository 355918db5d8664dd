/*
 * Looks up each annotated view of the badge details dialog in the inflated layout and resolves the
 * accent color from its context. It implements Unbinder directly rather than extending a base
 * binding, so unbind clears only these fields.
 */
package com.lantalio.connectedcar.fragments.badges;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.views.BadgeShareView;

public class BadgeDetailsDialogFragment_ViewBinding implements Unbinder
{
    private BadgeDetailsDialogFragment target;
    public BadgeDetailsDialogFragment_ViewBinding(final BadgeDetailsDialogFragment target, final View source)
    {
        this.target = target;
        // Each required lookup throws if the id is absent or the view has another type, so a
        // mismatched layout fails at bind time and not later at use.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id._layout_1, "field 'rootLayout'", ViewGroup.class);
        target.dismiss = Utils.findRequiredView(source, R.id.badge_details_dismiss, "field 'dismiss'");
        target.share = Utils.findRequiredView(source, R.id.badge_details_share, "field 'share'");
        target.icon = Utils.findRequiredViewAsType(source, R.id.badge_icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.badge_name, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.badge_description, "field 'description'", TextView.class);
        target.badgeShareView = Utils.findRequiredViewAsType(source, R.id.badge_share_view, "field 'badgeShareView'", BadgeShareView.class);
        // The color is resolved once from the source view's context. It is a primitive int, so
        // unbind leaves it in place.
        target.accentColor = ContextCompat.getColor(source.getContext(), R.color.dialogButtonsAccentColor);
    }

    @Override
    public void unbind()
    {
        final BadgeDetailsDialogFragment target = this.target;
        // Guards against unbinding twice by throwing once the target has already been cleared.
        if ((target == null)) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.dismiss = null;
        target.share = null;
        target.icon = null;
        target.title = null;
        target.description = null;
        target.badgeShareView = null;
    }
}
