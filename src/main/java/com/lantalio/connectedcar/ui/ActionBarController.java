package com.lantalio.connectedcar.ui;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Builds the snackbars a screen shows over its content; the caller shows them.
 */
public class ActionBarController {

    public ActionBarController() {
        // Default c'tor
    }

    public Snackbar makeSnackbar(View view, String message) {
        return Snackbar.make(view, message, Snackbar.LENGTH_LONG);
    }
}
