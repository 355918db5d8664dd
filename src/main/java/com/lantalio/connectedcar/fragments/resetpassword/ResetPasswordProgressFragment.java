/*
 * Shows a loading view while a password-reset request is pending, then a result view or a redirect
 * once the request settles. The caller creates the fragment with newInstance, then passes the
 * pending ResultPromise through setSubscription and the address through setEmail. The promise
 * reports back through handleSuccess and handleFailure. Lifecycle calls pair the promise with the
 * fragment: suppress on pause, deliver on resume, cancel when the view is destroyed. showState is
 * the one place that switches layouts, fills texts, sets button visibility and updates navigation
 * through the weakly held listener.
 */
package com.lantalio.connectedcar.fragments.resetpassword;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.RegistrationActivity;
import com.lantalio.connectedcar.core.core.ResultCallback;
import com.lantalio.connectedcar.core.core.ResultPromise;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.types.AccountError;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ResetPasswordProgressFragment extends AbstractRootFragment implements ResultCallback {

    @Inject
    protected Tracker analyticsTracker;

    private String email;
    /**
     * Promise for the pending request, set by the caller. It is suppressed while paused, delivered
     * on resume, and cancelled and dropped when the view is destroyed.
     */
    private ResultPromise<String> subscription;
    private WeakReference<ResetPasswordListener> listenerRef;

    @BindView(R.id.reset_password_loading_layout) protected ViewGroup loadingLayout;
    @BindView(R.id.reset_password_loading_done_layout) protected ViewGroup loadedLayout;

    @BindView(R.id.reset_password_done_title) protected TextView doneTitle;
    @BindView(R.id.reset_password_done_body_subtitle) protected TextView doneBodySubtitle;
    @BindView(R.id.reset_password_done_body_email) protected TextView doneBodyEmail;
    @BindView(R.id.reset_password_done_body_subtitle2) protected TextView doneBodySubtitle2;
    @BindView(R.id.reset_password_done_button) protected Button doneButton;

    @BindView(R.id.reset_password_back_button) protected Button backButton;

    @BindView(R.id.reset_password_loading_text) protected TextView loadingText;

    public static ResetPasswordProgressFragment newInstance(ResetPasswordListener listener) {
        ResetPasswordProgressFragment fragment = new ResetPasswordProgressFragment();
        fragment.listenerRef = new WeakReference<ResetPasswordListener>(listener);
        return fragment;
    }

    public void setSubscription(ResultPromise<String> subscription) {
        this.subscription = subscription;
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    /**
     * Must be called before a success or a NOT_CONFIRMED failure arrives, since both read email;
     * newInstance does not set it.
     */
    public void setEmail(String emailAddress) {
        this.email = emailAddress;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_password_progress, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingText.setText(getResources().getString(R.string.reset_password_loading));

        // Done closes the whole activity. Back is tracked as the failed-request go-back action and
        // then defers to the activity's back handling.
        doneButton.setOnClickListener(v -> {
            getActivity().finish();
        });

        backButton.setOnClickListener(v -> {
            analyticsTracker.trackButtonAction(Category.RESET_PASSWORD, Screen.REQUEST_RESET_PASSWORD_FAILED, Button2.GO_BACK_BUTTON, Action.CLICKED);
            getActivity().onBackPressed();
        });

        // Every new view starts in LOADING with both buttons hidden, whatever result was shown
        // before.
        showState(UIState.LOADING, null, null, null, null, null,false, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The field is nulled after cancel so that later onPause and onResume calls skip the
        // promise.
        if(subscription != null) {
            subscription.cancel();
            subscription = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if(subscription != null) {
            subscription.suppress();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (subscription != null) {
            subscription.deliver();
        }
    }

    /**
     * Routes a failure by error code. MISSING_DATA shows an invalid-email result with only the
     * back button. NOT_CONFIRMED opens RegistrationActivity with the stored email and finishes
     * this activity. A null error or any other code goes to the listener's handleSubmissionFailed.
     * The failure screen is tracked in every case.
     */
    public void handleResetFailure(String error, ResultPromise promise) {
        analyticsTracker.trackScreenEvent(Category.RESET_PASSWORD, Screen.REQUEST_RESET_PASSWORD_FAILED);
        Resources res = getResources();
        if(error != null) {
            AccountError customError = AccountError.fromCode(error);
            if (customError != null && customError == AccountError.MISSING_DATA) {
                showState(UIState.DONE, res.getString(R.string.error_invalid_email_title), res.getString(R.string.error_invalid_email_body), null, null, res.getString(R.string.reset_password_form_title), true, false);
                return;
            } else if(customError != null && customError == AccountError.NOT_CONFIRMED) {
                // The registration activity is started from the host activity with request code 1,
                // and the host is then finished.
                Intent resendVerificationIntent = new Intent(getActivity(), RegistrationActivity.class);
                resendVerificationIntent.putExtra("INTENT_FROM_LOGIN_PROCESS", email);
                getActivity().startActivityForResult(resendVerificationIntent, 1);
                getActivity().finish();
                return;
            }
        }

        if (this.listenerRef == null) {
            return;
        }
        ResetPasswordListener listener = this.listenerRef.get();
        if (listener == null) {
            return;
        }
        listener.handleSubmissionFailed();
    }

    @Override
    public void handleFailure(final Object o, final ResultPromise resultPromise) {
        // Expects the failure payload to be a String error code or null; any other type throws
        // ClassCastException here.
        handleResetFailure((String) o, resultPromise);
    }

    @Override
    public void handleSuccess(final ResultPromise resultPromise) {
        Resources res = getActivity().getResources();
        // On success the result view is filled: the second subtitle resource is formatted with a
        // fixed name argument and the body email comes from setEmail. Only the done button is
        // shown.
        showState(UIState.DONE, res.getString(R.string.reset_password_done_title), res.getString(R.string.reset_password_done_email_subtitle, "Car Genie"), this.email, res.getString(R.string.reset_password_done_email_subtitle2), res.getString(R.string.reset_password_nav_title),false, true);
        analyticsTracker.trackScreenEvent(Category.RESET_PASSWORD, Screen.REQUEST_RESET_PASSWORD_SUCCEEDED);
    }

    private void showState(UIState state, String doneTitleStr, String doneSubtitle, String email, String doneSubtitle2, String navigationTitleStr, boolean showBackButton, boolean showDoneButton) {
        // Without a live listener the method returns before touching any view, so neither the
        // layouts nor the button visibility change.
        if(listenerRef == null) {
            return;
        }

        ResetPasswordListener listener = listenerRef.get();
        if(listener == null) {
            return;
        }

        switch(state) {
            case LOADING:
                // LOADING clears the navigation title and passes false for both flags.
                listener.updateNavigation(null, false,false);
                loadedLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                break;
            case DONE:
                listener.updateNavigation(navigationTitleStr, true, true);
                loadedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                doneTitle.setText(doneTitleStr);
                doneBodySubtitle.setText(doneSubtitle);
                doneBodyEmail.setText(email);
                doneBodySubtitle2.setText(doneSubtitle2);
                break;
        }

        // Button visibility is applied after either state, e.g. handleSuccess passes false, true,
        // which hides back and shows done.
        backButton.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        doneButton.setVisibility(showDoneButton ? View.VISIBLE : View.GONE);
    }

    private enum UIState {
        LOADING,
        DONE
    }
}
