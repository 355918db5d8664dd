/*
 * Shows the outcome of a registration submission: a loading panel while the result is pending,
 * then either an error panel with up to two action buttons or a hand-off to the
 * RegistrationFormView listener. Results arrive through the ResultCallback methods and can come
 * before the view exists, so they are stored in flags and replayed from onViewCreated, which sets
 * viewReady first. showFailureState picks the texts and a ButtonConfiguration,
 * applyButtonConfiguration records that configuration, and onClick later reads it to decide what
 * each button does. Pause, resume and view destruction are forwarded to the ResultPromise given
 * through setLifecycleListener, and failures and button actions are reported to the analytics
 * tracker.
 */
package com.lantalio.connectedcar.fragments.registration;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.LoginActivity;
import com.lantalio.connectedcar.activities.ResetPasswordActivity;
import com.lantalio.connectedcar.core.core.ResultCallback;
import com.lantalio.connectedcar.core.core.ResultPromise;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.EventParameter;
import com.lantalio.connectedcar.core.helpers.analytics.EventParameter.Parameter;
import com.lantalio.connectedcar.core.helpers.analytics.EventParameter.ParameterValue;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.types.SignUpError;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

import java.lang.ref.WeakReference;

public class RegistrationProgressFragment
        extends   AbstractRootFragment
        implements View.OnClickListener, ResultCallback {

    //region Inner classes, types
    private enum ButtonConfiguration {
        /**
         * Each value fixes which of the two action buttons are visible, their texts, and what
         * performPrimaryAction and performSecondaryAction do on click. BLANK hides both buttons,
         * and clicks in that state do nothing.
         */
        BLANK,
        LOGIN_AND_FORGOT_PASSWORD,
        GO_BACK,
        GO_BACK_AND_CALL_US
    }
    //endregion

    //region Injected dependencies
    protected Tracker analyticsTracker;
    //endregion

    //region Resources
    @BindString(R.string.error_invalid_password_title)
    protected String errorInvalidPasswordTitle;

    @BindString(R.string.error_invalid_password_body)
    protected String errorInvalidPasswordBody;

    @BindString(R.string.error_invalid_email_title)
    protected String errorInvalidEmailTitle;

    @BindString(R.string.error_invalid_email_body)
    protected String errorInvalidEmailBody;

    @BindString(R.string.error_missing_data_title)
    protected String errorMissingDataTitle;

    @BindString(R.string.error_missing_data_body)
    protected String errorMissingDataBody;

    @BindString(R.string.error_register_account_already_exists_title)
    protected String errorAccountExistsTitle;

    @BindString(R.string.error_register_account_already_exists_body)
    protected String errorAccountExistsBody;
    
    /**
     * Only the body is bound. The matching title is read from resources inside showFailureState.
     */
    @BindString(R.string.error_registration_membership_not_found_body)
    protected String errorMembershipNotFoundBody;
    //endregion

    //region View bindings
    @BindView(R.id.register_loading_layout)
    protected ViewGroup loadingLayout;

    @BindView(R.id.register_error_layout)
    protected ViewGroup errorLayout;

    @BindView(R.id.register_button_action_1)
    protected Button action1Button;

    @BindView(R.id.register_button_action_2)
    protected Button action2Button;

    @BindView(R.id.register_error_title_text)
    protected TextView errorTitleText;

    @BindView(R.id.register_error_body_text)
    protected TextView errorBodyText;

    @BindView(R.id.register_loading)
    protected TextView registerLoadingText;
    //endregion

    //region Fields
    private WeakReference<RegistrationFormView> listenerRef;
    /**
     * The fragment drives this promise from onPause, onResume and onDestroyView. It is null until
     * setLifecycleListener is called and null again after the view is destroyed.
     */
    private ResultPromise<String> lifecycleListener;
    /**
     * The last configuration applied. The click handlers read it, so it must stay in step with
     * what the buttons currently show.
     */
    private ButtonConfiguration buttonConfiguration = ButtonConfiguration.BLANK;
    /**
     * Set when handleServerResult arrives before onViewCreated, with pendingFailureCode holding
     * the code. If both this and successPending are set, onViewCreated replays only the failure.
     */
    private boolean failurePending;
    private boolean successPending;
    /**
     * Becomes true in onViewCreated before any pending result is replayed, so the replayed calls
     * update the UI instead of deferring again.
     */
    private boolean viewReady;
    private String pendingFailureCode;
    //endregion

    //region Factory methods

    /**
     * Creates a fragment initialised with the specified callback listener.
     */
    public static RegistrationProgressFragment newInstance( RegistrationFormView listener ) {
        RegistrationProgressFragment result = new RegistrationProgressFragment();
        // The listener is held weakly so this fragment does not keep it alive. Every use checks
        // for a null reference, which happens when the fragment was made without this factory, and
        // for a cleared referent.
        result.listenerRef = new WeakReference<>(listener);
        return result;
    }
    //endregion

    //region Inner members

    private void applyButtonConfiguration( ButtonConfiguration configuration ) {
        // Stored before the views change, so clicks act on the same configuration the buttons
        // display. GO_BACK sets only the first button's text; the second keeps its old text and is
        // hidden.
        buttonConfiguration = configuration;
        switch( configuration ) {
            case BLANK:
                action1Button.setVisibility( View.GONE );
                action2Button.setVisibility( View.GONE );
                break;

            case LOGIN_AND_FORGOT_PASSWORD:
                action1Button.setText( R.string.error_sign_in_button );
                action2Button.setText( R.string.error_forgot_password_button );
                action1Button.setVisibility( View.VISIBLE );
                action2Button.setVisibility( View.VISIBLE );
                break;

            case GO_BACK:
                action1Button.setText( R.string.error_go_back_button );
                action1Button.setVisibility( View.VISIBLE );
                action2Button.setVisibility( View.GONE );
                break;

            case GO_BACK_AND_CALL_US:
                action1Button.setText( R.string.error_go_back_button );
                action2Button.setText( R.string.error_call_us_button );
                action1Button.setVisibility( View.VISIBLE );
                action2Button.setVisibility( View.VISIBLE );
                break;
        }
    }

    /**
     * Swaps the loading panel for the error panel. The error texts are set before the panel is
     * made visible.
     */
    private void showError( String title, String body, ButtonConfiguration config ) {
        errorTitleText.setText( title );
        errorBodyText.setText( body );
        loadingLayout.setVisibility( View.GONE );
        errorLayout.setVisibility( View.VISIBLE );
        applyButtonConfiguration( config );
    }

    /**
     * Known causes map to a title, body and button set. For example, EMAIL_ALREADY_IN_USE shares
     * the account-exists texts with ALREADY_SIGNED_UP and offers sign-in and forgot-password. Any
     * other cause shows no panel here; it calls the listener's handleSubmissionFailed instead, or
     * returns silently if the listener is gone.
     */
    private void showFailureState( SignUpError failureCause ) {
        String title, body;
        ButtonConfiguration buttonConfig;

        Resources res = getResources();

        switch( failureCause ) {
            case INVALID_PASSWORD:
                title = errorInvalidPasswordTitle;
                body = errorInvalidPasswordBody;
                buttonConfig = ButtonConfiguration.GO_BACK;
                break;

            case INVALID_EMAIL:
                title = errorInvalidEmailTitle;
                body = errorInvalidEmailBody;
                buttonConfig = ButtonConfiguration.GO_BACK;
                break;

            case MISSING_DATA:
                title = errorMissingDataTitle;
                body = errorMissingDataBody;
                buttonConfig = ButtonConfiguration.GO_BACK;
                break;

            case ALREADY_SIGNED_UP:
            case EMAIL_ALREADY_IN_USE:
                title = errorAccountExistsTitle;
                body = errorAccountExistsBody;
                buttonConfig = ButtonConfiguration.LOGIN_AND_FORGOT_PASSWORD;
                break;
                
            case MEMBERSHIP_NOT_FOUND:
                title = res.getString( R.string.error_registration_membership_not_found_title );
                body = errorMembershipNotFoundBody;
                buttonConfig = ButtonConfiguration.GO_BACK;
                break;

            case DEVICE_NOT_REGISTERED:
                // The device-not-registered title and body are format strings, filled with the
                // literal arguments passed here.
                title = res.getString( R.string.error_dongle_not_registered_title, "Northwind" );
                body = res.getString( R.string.error_dongle_not_registered_body, "Northwind", "http://www.northwind.example/breakdown-cover/connected-car" );
                buttonConfig = ButtonConfiguration.GO_BACK_AND_CALL_US;
                break;

            default:
                if( listenerRef == null ) {
                    return;
                }
                RegistrationFormView listener = listenerRef.get();
                if( listener == null ) {
                    return;
                }
                listener.handleSubmissionFailed();
                return;
        }
        showError( title, body, buttonConfig );
    }

    /**
     * Every call from this class passes false as the second argument. Nothing happens when the
     * listener is absent or has been collected.
     */
    private void setNavigationVisible( boolean visible ) {
        if( listenerRef == null ) {
            return;
        }
        RegistrationFormView listener = listenerRef.get();
        if( listener != null ) {
            listener.updateNavigationVisibility( visible, false );
        }
    }

    private void showLoading() {
        loadingLayout.setVisibility( View.VISIBLE );
        errorLayout.setVisibility( View.GONE );
        applyButtonConfiguration( ButtonConfiguration.BLANK );
    }

    private void performPrimaryAction() {
        Activity activity = getActivity();
        // Both go-back configurations behave like the back key on the host activity. The
        // account-exists configuration opens LoginActivity and finishes the host, so back does not
        // return to this screen.
        switch( buttonConfiguration ) {
            case GO_BACK:
            case GO_BACK_AND_CALL_US:
                activity.onBackPressed();
                analyticsTracker.trackButtonAction(Category.REGISTRATION, Screen.REGISTRATION_FORM_FAILED, Button2.GO_BACK_BUTTON, Action.CLICKED);
                break;
                
            case LOGIN_AND_FORGOT_PASSWORD:
                activity.startActivity( new Intent( activity, LoginActivity.class ) );
                activity.finish();
                analyticsTracker.trackButtonAction(Category.REGISTRATION,Screen.REGISTRATION_FORM_FAILED,Button2.SIGN_IN_BUTTON, Action.CLICKED);
                break;
            case BLANK:
                // ignored
                break;
        }
    }

    private void performSecondaryAction() {
        Activity activity = getActivity();
        // The account-exists configuration opens ResetPasswordActivity with an initial-screen
        // extra and finishes the host. The call-us configuration opens the dialer with a number
        // filled in; ACTION_DIAL needs no call permission and does not place the call itself.
        switch( buttonConfiguration ) {
            case LOGIN_AND_FORGOT_PASSWORD:
                Intent intent = new Intent( activity, ResetPasswordActivity.class );
                intent.putExtra( "initial-screen", "form" );
                activity.startActivity( intent );
                activity.finish();
                analyticsTracker.trackButtonAction(Category.REGISTRATION,Screen.REGISTRATION_FORM_FAILED,Button2.FORGOT_PASSWORD_BUTTON, Action.CLICKED);
                break;

            case GO_BACK_AND_CALL_US:
                intent = new Intent( Intent.ACTION_DIAL );
                Uri uri = Uri.parse( "tel:0800 0000000" );
                intent.setData( uri );
                // Launched through the fragment, and the host is not finished, so this error
                // screen is still there when the user comes back from the dialer.
                startActivity( intent );
                analyticsTracker.trackButtonAction(Category.REGISTRATION, Screen.REGISTRATION_FORM_FAILED, Button2.CALL_US_BUTTON, Action.CLICKED);
                break;
                
            case BLANK:
                // ignored
                break;
                
            case GO_BACK:
                analyticsTracker.trackButtonAction(Category.REGISTRATION, Screen.REGISTRATION_FORM_FAILED, Button2.GO_BACK_BUTTON, Action.CLICKED);
                break;
        }
    }
    //endregion

    //region Public members

    public void setLifecycleListener(ResultPromise<String> lifecycleListener){
        // Must be set for the lifecycle forwarding to do anything. It is also the value
        // onViewCreated passes when replaying a deferred result.
        this.lifecycleListener =  lifecycleListener;
    }

    /**
     * Receives a failure code, either directly or through handleFailure. A code that
     * SignUpError.fromCode does not recognise goes to the listener's handleSubmissionFailed and is
     * tracked as an unsuccessful server answer, but only while the listener is still alive.
     */
    public void handleServerResult(String failureCode, ResultPromise promise) {
        // Until the view exists, remember the failure and show it in onViewCreated
        if( !viewReady ) {
            pendingFailureCode = failureCode;
            failurePending = true;
            return;
        }
        SignUpError failureCause = SignUpError.fromCode( failureCode );
        if( failureCause == null ) {
            if( listenerRef == null ) {
                return;
            }
            RegistrationFormView listener = listenerRef.get();
            if( listener == null ) {
                return;
            }
            listener.handleSubmissionFailed();
            analyticsTracker.trackScreenEvent(Category.REGISTRATION,Screen.REGISTRATION_FORM_FAILED,new EventParameter(Parameter.FAILURE_REASON, ParameterValue.UNSUCCESSFUL_SERVER_ANSWER));
            return;
        }
        // For a recognised cause, the failure UI is shown and navigation is turned back on after
        // onViewCreated hid it. This step and the tracking below still run when showFailureState
        // handed off to the listener instead of showing a panel.
        showFailureState(failureCause);
        setNavigationVisible( true );

        EventParameter failureReason;
        // Each cause is reported with its matching analytics value. The default branch covers any
        // other SignUpError value as an unsuccessful server answer.
        switch(failureCause)
        {
            case INVALID_PASSWORD:
                failureReason = new EventParameter(Parameter.FAILURE_REASON, ParameterValue.INVALID_PASSWORD);
                break;

            case INVALID_EMAIL:
                failureReason = new EventParameter(Parameter.FAILURE_REASON, ParameterValue.INVALID_EMAIL);
                break;

            case MISSING_DATA:
                failureReason = new EventParameter(Parameter.FAILURE_REASON, ParameterValue.MISSING_DATA);
                break;

            case ALREADY_SIGNED_UP:
                failureReason = new EventParameter(Parameter.FAILURE_REASON, ParameterValue.ALREADY_SIGNED_UP);
                break;

            case EMAIL_ALREADY_IN_USE:
                failureReason = new EventParameter(Parameter.FAILURE_REASON, ParameterValue.EMAIL_ALREADY_IN_USE);
                break;

            case MEMBERSHIP_NOT_FOUND:
                failureReason = new EventParameter(Parameter.FAILURE_REASON, ParameterValue.MEMBERSHIP_NOT_FOUND);
                break;

            case DEVICE_NOT_REGISTERED:
                failureReason = new EventParameter(Parameter.FAILURE_REASON, ParameterValue.DEVICE_NOT_REGISTERED);
                break;

            default:
                failureReason = new EventParameter(Parameter.FAILURE_REASON, ParameterValue.UNSUCCESSFUL_SERVER_ANSWER);
                break;
        }

        analyticsTracker.trackScreenEvent(Category.REGISTRATION,Screen.REGISTRATION_FORM_FAILED,failureReason);

    }

    //endregion

    //region Overriden members
    @Override
    protected void inject( ConnectedCarInjector injector ) {
        // analyticsTracker is never assigned in this class, so every tracking call depends on it
        // having been set from outside before results or clicks arrive.
        injector.inject( this );
    }

    @Override
    public void handleFailure(Object cancelReason, ResultPromise promise) {
        // The cancel reason is cast to String, so any other non-null type throws
        // ClassCastException. A null reason passes through as a null code.
        handleServerResult((String) cancelReason, promise);
    }

    @Override
    public void handleSuccess(ResultPromise promise) {
        // Before the view exists, the success is remembered and replayed in onViewCreated. After
        // that, the listener shows the confirmation, or nothing happens if the listener is gone.
        if( !viewReady ) {
            successPending = true;
            return;
        }
        if( listenerRef == null ) {
            return;
        }
        RegistrationFormView listener = listenerRef.get();
        if( listener == null ) {
            return;
        }
        listener.showRegistrationConfirmation();
    }

    @Override
    public void onClick( View v ) {
        // The view is compared with the two bound buttons, so clicks from any other view are
        // ignored.
        if( action1Button.equals( v ) ) {
            performPrimaryAction();
        } else if( action2Button.equals( v ) ) {
            performSecondaryAction();
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        return inflater.inflate( R.layout.fragment_register_progress, container, false );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The promise is cancelled and dropped along with the view. It is not driven again until
        // setLifecycleListener supplies a new one.
        if( lifecycleListener != null ) {
            lifecycleListener.cancel();
            lifecycleListener = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with deliver in onResume, these two calls bracket the paused period. What each
        // call does is decided by the ResultPromise.
        if( lifecycleListener != null ) {
            lifecycleListener.suppress();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if( lifecycleListener != null ) {
            lifecycleListener.deliver();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        Resources res = getResources();
        // The loading text is set from resources here rather than bound with the other strings.
        registerLoadingText.setText( res.getString( R.string.register_loading ) );
        // Set before the replay below, so handleServerResult and handleSuccess act at once instead
        // of deferring again.
        viewReady = true;
        // Navigation starts hidden, and a replayed or later recognised failure turns it back on.
        setNavigationVisible( false );
        action1Button.setOnClickListener( this );
        action2Button.setOnClickListener( this );
        // Click listeners are attached above, so a replayed error panel can be used at once. A
        // pending failure takes priority over a pending success; with neither, the loading panel
        // stays until a result arrives.
        if( failurePending ) {
            handleServerResult(pendingFailureCode, lifecycleListener);
        }
        else
        if( successPending ) {
            handleSuccess(lifecycleListener);
        } else {
            showLoading();
        }
    }
    //endregion
}
