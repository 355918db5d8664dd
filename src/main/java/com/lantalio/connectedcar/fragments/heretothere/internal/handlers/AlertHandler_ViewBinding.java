package com.lantalio.connectedcar.fragments.heretothere.internal.handlers;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.lantalio.connectedcar.R;

/**
 * Binding implementation class that handles injection of dependencies into an
 * <strong>{@link AlertHandler}</strong>.
 */
public class AlertHandler_ViewBinding implements Unbinder {

    /**
     * Constructor that handles injection of android resources into the specified handler
     * implementation.
     *
     * @param target the given handler instance.
     * @param source the given context.
     */
    public AlertHandler_ViewBinding(AlertHandler target, Context source) {
        Resources res = source.getResources();
        target.primaryColor = ContextCompat.getColor(source, R.color.colorPrimary);
        target.permissionDialogBodyTitle = res.getString(R.string.ht_home_route_permission_title);
        target.permissionDialogButtonProceed = res.getString(R.string.ht_home_permission_proceed);
    }

    @Deprecated
    public AlertHandler_ViewBinding(AlertHandler target, View source) {
        this(target, source.getContext());
    }

    @Override
    public void unbind() {

    }
}
