package com.lantalio.connectedcar.fragments.login;

import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.models.ApiTokenRequest;

/**
 * The definition for objects that will be notified of whenever the state of the login has changed.
 */
public interface LoginFragmentListener {
    /**
     * Notifies the client that the login information has been entered and the user is ready to
     * login into the system.
     *
     * @param request The information about the token request to send to the server.
     */
    void submitLogin(ApiTokenRequest request);

    /**
     * Notifies the listener that the login has been completed successfully.
     *
     * @param result The results of having authenticated the user.
     */
    void finishLogin(AuthenticationManager.AuthenticationResult result);

    /**
     * Notifies the listener that the precondition to show navigation has been set (or unset) based
     * on the parameter's value.
     *
     * @param show {@code true} if the navigation controls should be visible, and {@code false}
     *             when they should not.
     */
    void updateNavigationVisibility(boolean show);

    /**
     * Notifies the parent fragment to update the main ui state. The login form sets it to
     * {@code true} and the login progress screen to {@code false}.
     *
     * @param isLight The background state to display.
     */
    void setBackgroundState(boolean isLight);
}
