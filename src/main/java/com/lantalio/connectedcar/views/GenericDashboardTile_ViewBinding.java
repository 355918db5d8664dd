/*
 * Connects the views in a GenericDashboardTile's inflated layout to its annotated fields, after
 * the base binding has handled the inherited ones, and clears them again on unbind.
 */
package com.lantalio.connectedcar.views;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class GenericDashboardTile_ViewBinding extends AbstractDashboardTile_ViewBinding {
    private GenericDashboardTile target;

    @UiThread
    public GenericDashboardTile_ViewBinding(GenericDashboardTile target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name goes into that message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.dash_tile_image, "field 'imageView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.dash_tile_title, "field 'titleView'", CustomFontTextView.class);
        target.subtitleView = Utils.findRequiredViewAsType(source, R.id.dash_tile_subtitle, "field 'subtitleView'", TextView.class);
        target.captionView = Utils.findRequiredViewAsType(source, R.id.dash_tile_caption, "field 'captionView'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.active_root, "field 'rootView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        GenericDashboardTile target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This class's fields are cleared before super.unbind clears the inherited ones, the
        // reverse of the constructor order.
        target.imageView = null;
        target.titleView = null;
        target.subtitleView = null;
        target.captionView = null;
        target.rootView = null;

        super.unbind();
    }
}
