/*
 * First onboarding screen with sign-in, register and settings buttons, an optional image link and
 * analytics. A view-binding class fills the @BindView fields and an injector fills analytics.
 * onViewCreated then attaches this fragment as the single click listener for all three buttons.
 * onClick works out which button was pressed, records a tracking event for sign-in and register,
 * and starts the matching activity.
 */
package com.lantalio.connectedcar.fragments.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.LoginActivity;
import com.lantalio.connectedcar.activities.RegistrationActivity;
import com.lantalio.connectedcar.activities.SettingsActivity;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.views.CustomFontTextView;

public class OnboardingInitialPageFragment extends AbstractRootFragment implements View.OnClickListener {

    @BindView(R.id.onboarding_initial_page_signin_button)
    protected Button signInButton;
    @BindView(R.id.onboarding_initial_page_register_button)
    protected Button registerButton;
    @BindView(R.id.onboarding_initial_page_settings_button)
    protected Button settingsButton;

    @BindView(R.id.register_title)
    protected CustomFontTextView registerTitleView;
    @BindView(R.id.register_subtitle)
    protected TextView registerSubtitleView;
    @BindView(R.id.register_image_link)
    protected ImageView registerImageLink;

    /**
     * Set by OnboardingInitialPageFragmentInjector through inject(). It must be present before
     * onResume or a click, because both use it without a null check.
     */
    protected Tracker analytics;

    public OnboardingInitialPageFragment() {
        // Required empty public constructor
    }

    public static OnboardingInitialPageFragment newInstance() {
        return new OnboardingInitialPageFragment();
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    /**
     * Tells the buttons apart by comparing the clicked view with the bound fields. A click from
     * any other view returns early, so startActivity below always gets an intent. Settings clicks
     * start SettingsActivity but record no tracking event.
     */
    @Override
    public void onClick(View v) {
        Activity activity = getActivity();
        Intent vehicleDataIntent = null;

        if (v.equals(signInButton)) {
            analytics.trackButtonAction(Category.ONBOARDING, Screen.ONBOARDING, Button2.SIGN_IN_BUTTON, Action.CLICKED);
            vehicleDataIntent = new Intent(activity, LoginActivity.class);
        } else if (v.equals(registerButton)) {
            analytics.trackButtonAction(Category.ONBOARDING, Screen.ONBOARDING, Button2.REGISTER_BUTTON, Action.CLICKED);
            if ("native".equalsIgnoreCase("native")) {
                vehicleDataIntent = new Intent(activity, RegistrationActivity.class);
            } else {
                vehicleDataIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
            }
        } else if (v.equals(settingsButton)) {
            vehicleDataIntent = new Intent(activity, SettingsActivity.class);
        } else {
            return;
        }
        activity.startActivity(vehicleDataIntent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates the layout, with attachToRoot false so the container does not add the view
        // twice. The bound button fields must already be set when onViewCreated reads them.
        View view = inflater.inflate(R.layout.fragment_onboarding_initial_page, container, false);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the login or registration screen records the
        // onboarding screen again.
        analytics.trackScreenEvent(Category.ONBOARDING, Screen.ONBOARDING);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three buttons share this fragment as their listener; onClick tells them apart by
        // identity.
        signInButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);

        // The settings button is hidden as soon as its listener is attached. While it stays GONE,
        // users cannot reach the settings branch of onClick.
        settingsButton.setVisibility(View.GONE);

        String registerImageLinkUrl = "";
        // When the URL is non-empty, the subtitle is swapped for a tappable image that opens the
        // URL in an ACTION_VIEW intent. Otherwise the layout's default visibility stays as it is.
        if (TextUtils.isEmpty(registerImageLinkUrl) == false) {

            registerSubtitleView.setVisibility(View.GONE);
            registerImageLink.setVisibility(View.VISIBLE);
            // The lambda reads the local URL, which is effectively final, so nothing needs copying
            // into a field.
            registerImageLink.setOnClickListener((v) -> {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(registerImageLinkUrl)));
            });
        }
    }
}
