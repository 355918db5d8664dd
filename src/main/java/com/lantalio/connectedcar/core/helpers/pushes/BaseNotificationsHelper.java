/*
 * Holds the state shared by notification helper implementations: token, delegate, a weak context
 * reference and a one-time initialization flag. initialize may run once per object. It stores the
 * delegate and publishes the object through the static getInstance, so the most recently
 * initialized helper is the one returned. The current token and the enabled flag are static, so
 * setting them on any instance is seen through the class-level accessors.
 */
package com.lantalio.connectedcar.core.helpers.pushes;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Shared base for NotificationsHelper implementations.
 */
public abstract class BaseNotificationsHelper implements NotificationsHelper {
    protected static String currentToken = null;

    protected static boolean notificationsEnabled = false;

    protected String token;

    protected boolean initialized = false; // is notifications helper initialized

    protected static NotificationsHelper instance;

    protected NotificationsDelegate delegate;

    protected WeakReference<Context> context;

    public static NotificationsHelper getInstance()
    {
        return instance;
    }

    public static boolean isNotificationsEnabled()
    {
        return notificationsEnabled;
    }

    public void setToken(String token) {
        this.token = token;
        // The static copy is shared by all instances, while token stays per object.
        this.currentToken = token;
    }

    public NotificationsDelegate getDelegate() {
        return delegate;
    }

    public boolean initialize(NotificationsDelegate delegate) {
        // A second call on the same object throws IllegalStateException before anything is
        // changed.
        if (initialized)
            throw new IllegalStateException("NotificationsHelper can be initialized only once!");

        initialized = true;

        this.delegate = delegate;
        this.instance = this;
        return true;
    }

    @Override
    public void setContext(Context context) {

        // A weak reference does not keep the context alive, so its get() may return null later.
        this.context = new WeakReference<>(context);
    }

    @Override
    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    @Override
    public void register() {

    }

}
