/*
 * Shows the confirmation screen after a successful sign-up. It reads the email address from the
 * fragment arguments, fills the title and the second paragraph with a fixed app name, and displays
 * the address. Once the view exists, it asks the weakly held RegistrationFormView to show
 * navigation with this screen's action bar title. It logs a screen event to the injected tracker
 * on each resume, and it finishes the host activity when Done is pressed. Use newInstance so the
 * arguments bundle and the listener are set before onViewCreated reads them.
 */
package com.lantalio.connectedcar.fragments.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class RegistrationCheckEmailFragment extends AbstractRootFragment {

    @BindString(R.string.register_check_email_action_bar_title)
    protected String actionBarTitle;

    @BindView(R.id.register_check_email_title) protected TextView titleView;
    @BindView(R.id.register_check_email_text1) protected TextView textView1;
    @BindView(R.id.register_check_email_address_text)
    protected TextView emailAddressTextView;
    @BindView(R.id.register_check_email_text2) protected TextView textView2;
    @BindView(R.id.register_check_email_done_button)
    protected Button doneButton;

    /**
     * Held weakly so this fragment does not keep its host alive. Only newInstance sets it, so a
     * fragment built with the empty constructor leaves it null and updateNavigation does nothing.
     */
    private WeakReference<RegistrationFormView> listener;

    @Inject protected Tracker analyticsTracker;

    /**
     * Key shared by newInstance, which writes the address, and onViewCreated, which reads it back.
     */
    private static final String ARGUMENT_CONFIRMATION_EMAIL = "ARGUMENT_CONFIRMATION_EMAIL";

    public RegistrationCheckEmailFragment() {

    }

    /**
     * The email goes into the arguments bundle, which the framework keeps when the fragment is
     * recreated. The listener is kept only in a plain field, which a recreated instance does not
     * have.
     */
    public static RegistrationCheckEmailFragment newInstance(String confirmationEmail, RegistrationFormView listener) {
        RegistrationCheckEmailFragment fragmentSuccess = new RegistrationCheckEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_CONFIRMATION_EMAIL, confirmationEmail);
        fragmentSuccess.setArguments(bundle);

        fragmentSuccess.listener = new WeakReference<>(listener);
        return fragmentSuccess;
    }

    @Override protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_check_email, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The same name fills the format placeholder of both the title string and the second text
        // string.
        String appName = "Road Pal";
        titleView.setText(getResources().getString(R.string.register_check_email_title, appName));
        String emailAddress = getArguments().getString(ARGUMENT_CONFIRMATION_EMAIL);
        emailAddressTextView.setText(emailAddress);
        textView2.setText(getResources().getString(R.string.register_check_email_text2, appName));

        updateNavigation();

        // Done ends the host activity itself, so everything that activity holds is closed, not
        // just this fragment.
        doneButton.setOnClickListener((View button) -> {
            getActivity().finish();
        });
    }

    @Override public void onResume() {
        super.onResume();
        // Logged in onResume rather than at view creation, so each return to this screen counts as
        // another view of it.
        analyticsTracker.trackScreenEvent(Category.REGISTRATION, Screen.REGISTRATION_FORM_SUCCEEDED);
    }

    /**
     * Both checks are needed: the field is null when the fragment was not built by newInstance,
     * and get() returns null once the referenced object has been collected.
     */
    private void updateNavigation() {
        if (listener == null) {
            return;
        }
        RegistrationFormView registrationFormView = listener.get();
        if (registrationFormView != null) {
            registrationFormView.updateNavigationVisibility(true, true);
            registrationFormView.updateNavigationDetails(actionBarTitle);
        }
    }

}
