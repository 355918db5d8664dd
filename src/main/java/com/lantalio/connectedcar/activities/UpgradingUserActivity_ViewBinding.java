/*
 * Binds an UpgradingUserActivity to its inflated view. After the superclass binding, the
 * constructor looks up the required container and progress views. unbind nulls them and the stored
 * target before delegating, so a second unbind throws IllegalStateException.
 */
package com.lantalio.connectedcar.activities;

import android.view.View;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class UpgradingUserActivity_ViewBinding extends AbstractRootAppCompatActivity_ViewBinding {

    private UpgradingUserActivity target;


    public UpgradingUserActivity_ViewBinding(UpgradingUserActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws if the id is missing from the layout, naming the field in the
        // message.
        target.mainContainer = Utils.findRequiredView(source, R.id.container, "field 'mainContainer'");
        target.progressLayout = Utils.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    }

    @Override
    public void unbind() {
        UpgradingUserActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mainContainer = null;
        target.progressLayout = null;

        super.unbind();
    }
}
