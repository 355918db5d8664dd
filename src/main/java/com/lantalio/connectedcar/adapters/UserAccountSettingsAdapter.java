/*
 * The rows of the user account screen.
 */
package com.lantalio.connectedcar.adapters;

import android.content.Context;

public class UserAccountSettingsAdapter extends StringListAdapter {

    public UserAccountSettingsAdapter(Context context) {
        super(context);
    }
}
