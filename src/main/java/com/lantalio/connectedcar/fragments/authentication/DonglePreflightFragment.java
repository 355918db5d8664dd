/*
 * Shows the pre-verification screen and offers three actions. Confirm notifies the weakly held
 * DongleVerificationListener and then logs a confirm click. Reject opens an email composer
 * addressed to support and logs an incorrect-details click. Shop opens a web page. Each onResume
 * logs a screen view. analyticsTracker comes through the inject override, and onResume and both
 * click handlers use it.
 */
package com.lantalio.connectedcar.fragments.authentication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

import java.lang.ref.WeakReference;

public class DonglePreflightFragment extends AbstractRootFragment {

    /**
     * Set by DonglePreflightFragmentMembersInjector.injectAnalyticsTracker. The screen and button
     * tracking calls depend on it.
     */
    protected Tracker analyticsTracker;

    @BindView(R.id.dongle_reject_button)
    protected Button rejectButton;

    @BindView(R.id.dongle_proceed_button)
    protected Button proceedButton;

    @BindView(R.id.dongle_shop_button)
    protected Button shopButton;

    private WeakReference<DongleVerificationListener> listener;

    public DonglePreflightFragment() {
        this.setRetainInstance(true);
    }

    public static DonglePreflightFragment newInstance(final DongleVerificationListener listener){
        final DonglePreflightFragment fragment = new DonglePreflightFragment();
        fragment.listener = new WeakReference<>(listener);
        return fragment;
    }

    @Override
    protected void inject(final ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dongle_preflight, container, false);
    }

    @Override
    public void onResume(){
        super.onResume();

        // This runs in onResume rather than onViewCreated, so every return to the screen logs a
        // view.
        this.analyticsTracker.trackScreenEvent(Category.REGISTRATION, Screen.CONFIRM_ACCOUNT_DETAILS);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The retained instance outlives a recreated activity, so the listener from newInstance
        // would be the old one; the activity it is now attached to takes its place.
        if(getActivity() instanceof DongleVerificationListener)
            this.listener = new WeakReference<>((DongleVerificationListener) getActivity());

        this
            .proceedButton
            .setOnClickListener(view1 -> {

                // These early returns skip the tracking below as well. A confirm click is logged
                // only when a live listener received it.
                if(DonglePreflightFragment.this.listener == null)
                    return;

                final DongleVerificationListener l = DonglePreflightFragment.this.listener.get();

                if(l == null)
                    return;

                // The callback runs before tracking, so the listener reacts first and the event is
                // recorded afterwards.
                l.dongleVerificationPassed();

                // Track
                DonglePreflightFragment
                        .this
                        .analyticsTracker
                        .trackButtonAction(
                                Category.REGISTRATION,
                                Screen.CONFIRM_ACCOUNT_DETAILS,
                                Button2.CONFIRM_BUTTON,
                                Action.CLICKED);
            });

        this
            .rejectButton
            .setOnClickListener(view1 -> {
                // Add data to the intent, the receiving app will decide
                // what to do with it.
                final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "support@mail.example", null));
                // ACTION_SENDTO with a mailto URI limits the choice to email apps. The extra
                // repeats the address for apps that read recipients from EXTRA_EMAIL.
                intent.putExtra(Intent.EXTRA_EMAIL,
                                new String[]{"support@mail.example"});
                startActivity(intent);

                // Track
                DonglePreflightFragment
                        .this
                        .analyticsTracker
                        .trackButtonAction(
                                Category.REGISTRATION,
                                Screen.CONFIRM_ACCOUNT_DETAILS,
                                Button2.INCORRECT_DETAILS_BUTTON,
                                Action.CLICKED);
            });

        this.shopButton
                .setOnClickListener(view12 -> {
                    // Opens the shop page with a plain ACTION_VIEW intent. Unlike the other two
                    // buttons, this click is not tracked.
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.shop.example/breakdown-cover/connected-car"));
                    startActivity(intent);
                });
    }
}
