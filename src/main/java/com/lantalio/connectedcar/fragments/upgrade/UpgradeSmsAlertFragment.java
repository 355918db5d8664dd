/*
 * Shows a screen offering to turn on SMS alerts or to skip, and forwards the choice to the
 * listener given to newInstance. Each button press is recorded through the analytics tracker
 * before it is passed on, and each resume records a screen view, so the tracker must be set before
 * the fragment first resumes. The fragment holds no other state.
 */
package com.lantalio.connectedcar.fragments.upgrade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

public class UpgradeSmsAlertFragment extends AbstractRootFragment {
    @BindView(R.id.action_sms_alert) protected Button actionButtonSmsAlert;
    @BindView(R.id.skip_button) protected Button skipButton;

    protected Tracker analyticsTracker;
    /**
     * Only newInstance assigns this, so a fragment built any other way has no listener to notify.
     */
    private SmsAlertListener listener;

    public interface SmsAlertListener {
        void actionSmsAlert();
        void actionSkip();
    }

    public static UpgradeSmsAlertFragment newInstance(final SmsAlertListener listener) {
        UpgradeSmsAlertFragment fragment = new UpgradeSmsAlertFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    protected void inject(final ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upgrade_turn_on_sms, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recorded on every resume, so each return to this screen counts as another view.
        analyticsTracker.trackScreenEvent(Category.PERMISSIONS, Screen.PERMISSIONS);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Nothing beyond the base class; UpgradeSmsAlertFragment_ViewBinding binds and wires the
        // buttons.
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.skip_button)
    public void skip(final View view) {
        // The click is recorded before the listener is told, so it is logged whatever the listener
        // does next.
        analyticsTracker.trackButtonAction(Category.PERMISSIONS, Screen.PERMISSIONS, Button2.PERMISSIONS_SKIP_BUTTON, Action.CLICKED);
        listener.actionSkip();
    }

    @OnClick(R.id.action_sms_alert)
    public void smsAlert(final View view) {
        // Same order as skip, with the SMS button identifier.
        analyticsTracker.trackButtonAction(Category.PERMISSIONS, Screen.PERMISSIONS, Button2.PERMISSIONS_SMS_BUTTON, Action.CLICKED);
        listener.actionSmsAlert();
    }
}
