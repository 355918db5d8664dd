/*
 * Hosts the login flow. A form fragment collects credentials, and this activity swaps in a
 * progress fragment that receives the authentication promise. On success it fires background
 * queries for the user's FNOL number and SMS consent, then launches the postflight activity for a
 * result. When that activity returns, the progress fragment is popped off the back stack so the
 * form shows again. The fragments call back through LoginFragmentListener to submit, finish, and
 * toggle the background and action bar.
 */
package com.lantalio.connectedcar.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.models.ApiTokenRequest;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.coordinators.BadgesCoordinator;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.ConsentQuery;
import com.lantalio.connectedcar.data.queries.DriverIdQuery;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.login.LoginFormFragment;
import com.lantalio.connectedcar.fragments.login.LoginFragmentListener;
import com.lantalio.connectedcar.fragments.login.LoginProgressFragment;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FnolNumberChangedEvent;

/**
 * Activity wrapper for the Login / Login page.
 */
public class LoginActivity
    extends      AbstractRootAppCompatActivity
    implements   LoginFragmentListener
{
    /**
     * Filled in by the generated view binding after inflation. setBackgroundState toggles it to
     * match whether the login progress fragment is showing.
     */
    @BindView( R.id.login_form_background )
    protected View loginBackground;

    /**
     * Despite its name, it is only used to fetch the FNOL number once login succeeds.
     */
    @Inject
    protected DriverIdQuery userQuery;

    /**
     * Receives the FNOL number and SMS alert state written by the post-login queries.
     */
    @Inject
    protected Settings settings;

    @Inject
    protected Tracker analyticsHelper;

    /**
     * Fetches SMS consent after login. Its result is stored as a three-state setting.
     */
    @Inject
    ConsentQuery smsAlertQuery;

    // --------------------------------------------------------------------------------------------
    // Activity Lifecycle
    // --------------------------------------------------------------------------------------------

    /**
     * Set up the layout, the toolbar and the login form.
     * @param savedInstanceState    The state of the activity when it was last running.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        // The layout supplies R.id.container, which the form fragment below is placed into.
        setContentView(           R.layout.activity_login );
        setSupportActionBar( toolbar );

        // The form fragment is added without a back-stack entry, so it is the base that popping
        // the progress fragment returns to.
        if( savedInstanceState == null )
        {
            LoginFormFragment fragment = LoginFormFragment.newInstance( this );
            getFragmentManager().beginTransaction()
                                .replace( R.id.container, fragment, "FRAGMENT_TAG_LOGIN_FORM" )
                                .commit();
        }

        // Runs after setSupportActionBar, because getSupportActionBar would otherwise return null
        // and this call would do nothing.
        updateNavigation();
    }

    /**
     * Perform the injection.
     * @param injector  The dependency injector.
     */
    @Override
    protected void inject( ConnectedCarInjector injector )
    {
        injector.inject( this );
    }

    // --------------------------------------------------------------------------------------------
    // Public Methods
    // --------------------------------------------------------------------------------------------

    /**
     * Called by the fragment once the login API is complete.
     * @param result    The final login result.
     */
    @Override
    public void finishLogin( AuthenticationManager.AuthenticationResult result )
    {
        analyticsHelper.trackAction( Action.LOGIN_FORM_SUCCEEDED );

        // The true argument is passed through as it stands.
        BadgesCoordinator.getInstance().refresh( true );

        // Both queries are fire-and-forget. Their callbacks may arrive after the postflight
        // activity has started, and failures are ignored.
        runUserFnolNumberQuery();
        runSmsAlertStatusQuery();

        // Started for a result only so that onActivityResult runs on return. The request code 0 is
        // never checked there.
        Intent i = new Intent( this, LoginDonglePostflightActivity.class );
        startActivityForResult( i, 0 );
    }

    /**
     * Called by the fragment to change the screen to an active login.
     * @param request   The credentials to attempt to log in with.
     */
    @Override
    public void submitLogin( ApiTokenRequest request )
    {
        // Checked before any fragment change, so an offline attempt leaves the form in place and
        // only shows a toast.
        if( ! isNetworkAvailable() )
        {
            String errorMessage = getResources().getString( R.string.error_network, "Example Motoring" );
            Toast.makeText( this, errorMessage, Toast.LENGTH_LONG ).show();
            return;
        }

        // The progress fragment goes on the back stack, so popping it (on return from postflight,
        // or via the up button) restores the form.
        LoginProgressFragment fragment = LoginProgressFragment.newInstance( this );
        getFragmentManager().beginTransaction()
                            .replace(     R.id.container, fragment, "FRAGMENT_TAG_LOGIN_PROGRESS" )
                            .addToBackStack( "FRAGMENT_TAG_LOGIN_PROGRESS" )
                            .commit();

        // The fragment is passed to authenticate and is also handed the promise it returns. The
        // username is recorded as its login process id.
        TypedResultPromise promise = authenticationManager.authenticate( request, fragment );
        fragment.setResultCallback( promise );
        fragment.setLoginProcessId( request.username );
    }

    /**
     * Pop the travelling fragment (login progress) when a started activity returns.
     * @param requestCode   The request code of the result.
     * @param resultCode    The result code of the result.
     * @param data          The intent returned from the result.
     */
    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );
        // Pops regardless of request or result code, so any return from postflight drops the
        // progress fragment and shows the form. On an empty back stack this does nothing.
        getFragmentManager().popBackStack();
    }

    // --------------------------------------------------------------------------------------------
    // LoginFragmentListener Methods
    // --------------------------------------------------------------------------------------------

    /**
     * Alter the background depending on whether the travelling fragment (login progress) is visible
     * @param backEnabled   Whether the background should be visible or invisible.
     */
    @Override
    public void setBackgroundState( boolean backEnabled )
    {
        // INVISIBLE, not GONE, so the hidden view keeps its layout space.
        loginBackground.setVisibility( backEnabled ? View.VISIBLE : View.INVISIBLE );
    }

    /**
     * Show or hide the navigation.
     * @param isVisible  Whether the navigation should be displayed or hidden.
     */
    @Override
    public void updateNavigationVisibility( boolean isVisible )
    {
        ActionBar actionBar = getSupportActionBar();
        // If no action bar was set, there is nothing to show or hide, and the call is a no-op.
        if( actionBar == null )
        {
            return;
        }
        if( isVisible )
        {
            actionBar.show();
        }
        else
        {
            actionBar.hide();
        }
    }

    // --------------------------------------------------------------------------------------------
    // AppCompatActivity Methods
    // --------------------------------------------------------------------------------------------

    @Override
    public boolean onOptionsItemSelected( MenuItem menuItem )
    {
        // The up button unwinds fragments first. If the progress fragment is on the stack (count
        // 1), it returns to the form. If the count is 0, the activity finishes. Either way,
        // returning true marks the event handled.
        if( menuItem.getItemId() == android.R.id.home )
        {
            int fragmentStack = getFragmentManager().getBackStackEntryCount();
            if( fragmentStack > 0 )
            {
                getFragmentManager().popBackStack();
            }
            else
            {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected( menuItem );
    }

    // --------------------------------------------------------------------------------------------
    // Private Methods
    // --------------------------------------------------------------------------------------------

    /**
     * Enable the up button and hide the title.
     */
    private void updateNavigation()
    {
        ActionBar actionBar = getSupportActionBar();
        if( actionBar == null )
        {
            return;
        }

        // Shows the up arrow, whose taps reach onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled( true );
        actionBar.setDisplayShowTitleEnabled( false );
    }

    /**
     * Query the FNOL Number and set it at the global level.
     */
    private void runUserFnolNumberQuery()
    {
        userQuery.getUserId( new TypedResultCallback<String, ApiErrorType>()
        {
            @Override
            public void handleSuccess( String number, TypedResultPromise promise )
            {
                // A null number is routed to handleFailure, which ignores it. Settings then keep
                // their previous value and no event is posted.
                if( number == null )
                {
                    handleFailure( ApiErrorType.UNKNOWN, promise );
                    return;
                }
                settings.setFnolNumber( number );
                // The new number is stored and broadcast on the global event bus. The two true
                // flags are passed as they stand.
                getGlobalEventBus().post( new FnolNumberChangedEvent( number, true, true ) );
            }

            @Override
            public void handleFailure( ApiErrorType reason, TypedResultPromise promise )
            {
                // Ignore
            }
        } );
    }

    /**
     * Maps the three-state consent result onto Settings.SmsAlert: null becomes Unset, true becomes
     * On, false becomes Off. On failure the stored value is left untouched.
     */
    private void runSmsAlertStatusQuery()
    {
        smsAlertQuery.getConsent( new TypedResultCallback<Boolean, ApiErrorType>()
        {
            @Override
            public void handleSuccess( Boolean enabled, TypedResultPromise promise )
            {
                // Checked first because the ternary below unboxes enabled, and unboxing null would
                // throw a NullPointerException.
                if( enabled == null )
                {
                    settings.setSmsAlert( Settings.SmsAlert.Unset );
                }
                else
                {
                    settings.setSmsAlert( enabled ? Settings.SmsAlert.On : Settings.SmsAlert.Off );
                }
            }

            @Override
            public void handleFailure( ApiErrorType reason, TypedResultPromise promise )
            {
                // Ignore
            }
        } );
    }
}
