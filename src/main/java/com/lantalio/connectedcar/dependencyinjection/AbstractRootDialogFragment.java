/*
 * A base DialogFragment that injects its dependencies once in onCreate and binds ButterKnife
 * fields against the fragment's own view once that view exists.
 */
package com.lantalio.connectedcar.dependencyinjection;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.lantalio.connectedcar.core.ConnectedCarApplication;

public abstract class AbstractRootDialogFragment extends DialogFragment {

    private boolean injected;

    protected abstract void inject(ConnectedCarInjector injector);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!injected) {
            // Needs an attached activity whose application is a ConnectedCarApplication; otherwise
            // the cast fails.
            ConnectedCarApplication application = (ConnectedCarApplication) getActivity().getApplication();
            // The generic injection runs first, then the subclass hook, matching the activity base
            // class.
            application.getInjector().inject(this);
            inject(application.getInjector());
            injected = true;
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding is repeated each time the view is recreated, so fields point at the current view
        // hierarchy.
        ButterKnife.bind(this, view);
    }

}
