/*
 * A full-screen dialog, opened from the dashboard toolbar, that offers to call us. The call
 * button is tracked and then opens the dialer with the number filled in (ACTION_DIAL, so no call
 * permission is needed and the user places the call). The dismiss view closes the dialog. The
 * caller sets the dialog style before showing it.
 */
package com.lantalio.connectedcar.fragments.meta;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootDialogFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

public class CallDialogFragment extends AbstractRootDialogFragment {

    protected Tracker analyticsTracker;

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_call_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.call_dialog_dismiss).setOnClickListener(v -> dismiss());

        view.findViewById(R.id.call_dialog_call_us_button).setOnClickListener(v -> {
            analyticsTracker.trackButtonAction(Category.OVERVIEW, Screen.OVERVIEW, Button2.CALL_US_BUTTON, Action.CLICKED);

            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:0800 1234567"));
            startActivity(intent);
        });
    }
}
