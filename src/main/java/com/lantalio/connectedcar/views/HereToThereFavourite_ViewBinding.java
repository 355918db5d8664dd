/*
 * Fills a HereToThereFavourite's annotated fields with its views, plus two colors and a prompt
 * string resolved from the source view's resources, and clears the view fields on unbind.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class HereToThereFavourite_ViewBinding implements Unbinder {
    private HereToThereFavourite target;

    @UiThread
    public HereToThereFavourite_ViewBinding(HereToThereFavourite target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", ViewGroup.class);
        target.iconView = Utils.findRequiredViewAsType(source, R.id.ht_favourite_icon, "field 'iconView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.ht_favourite_title, "field 'titleView'", TextView.class);
        target.subtitleView = Utils.findRequiredViewAsType(source, R.id.ht_favourite_subtitle, "field 'subtitleView'", TextView.class);

        // The colors and the string are resolved through the source view's context.
        Context context = source.getContext();
        Resources res = context.getResources();

        target.unhighlightedTextColor = ContextCompat.getColor(context, R.color.colorTextUltralight);
        target.highlightedTextColor = ContextCompat.getColor(context, R.color.colorTeal);
        target.setText = res.getString(R.string.ht_favourite_set_text);
    }

    @Override
    public void unbind() {
        HereToThereFavourite target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are cleared; the color and string values stay in the target.
        target.rootLayout = null;
        target.iconView = null;
        target.titleView = null;
        target.subtitleView = null;
    }
}
