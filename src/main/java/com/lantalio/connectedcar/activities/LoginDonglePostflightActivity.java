/*
 * Shows the dongle postflight step after login, provided a current session exists. It observes the
 * current vehicle and, once one arrives, places a DonglePostflightFragment built from the vehicle
 * and session. With no session it opens onboarding. A failed vehicle lookup restarts onboarding in
 * a fresh task. The pending observation is held in token, which is suppressed on pause, delivered
 * on resume and cancelled on destroy. When verification passes, the session is marked confirmed,
 * saved and announced, and the main screen is requested.
 */
package com.lantalio.connectedcar.activities;

import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import javax.inject.Inject;

import butterknife.BindString;

import org.jose4j.jwt.consumer.JwtConsumer;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.events.SessionStartedEvent;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.authentication.DongleVerificationListener;
import com.lantalio.connectedcar.fragments.authentication.DonglePostflightFragment;

public class LoginDonglePostflightActivity
    extends AbstractRootAppCompatActivity
    implements DongleVerificationListener
{
    @Inject
    protected VehicleRepository vehicleQuery;
    @Inject
    protected JwtConsumer jwtConsumer;

    @BindString( R.string.dongle_postflight_nav_title )
    protected String navTitle;

    /**
     * Non-null only while the vehicle observation is pending. Both callbacks clear it, so the
     * lifecycle hooks skip a finished query.
     */
    TypedResultPromise token;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        setContentView(           R.layout.activity_dongle_postflight );
        setSupportActionBar( toolbar );
        setNavTitleText(          navTitle );

        Session session = Session.getCurrentSession();
        // Without a session, onCreate returns before token is assigned, so the lifecycle hooks
        // find it null.
        if( session == null )
        {
            Intent i = new Intent( this, OnboardingActivity.class );
            startActivity( i );
            return;
        }

        token = vehicleQuery.observeCurrentVehicle( new TypedResultCallback<Vehicle, ApiErrorType>()
        {
            @Override
            public void handleSuccess( Vehicle vehicle, TypedResultPromise promise )
            {
                // Cleared before building the fragment, so a later onPause or onDestroy does not
                // suppress or cancel a completed promise.
                LoginDonglePostflightActivity.this.token = null;
                DonglePostflightFragment fragment = DonglePostflightFragment.newInstance(
                        LoginDonglePostflightActivity.this,
                        vehicle,
                        session );
                getFragmentManager().beginTransaction()
                                    .replace( R.id.container, fragment, "FRAGMENT_TAG_DONGLE_POSTFLIGHT" )
                                    .commit();
            }

            @Override
            public void handleFailure( ApiErrorType reason, TypedResultPromise promise )
            {
                LoginDonglePostflightActivity.this.token = null;
                Intent i = new Intent( LoginDonglePostflightActivity.this, OnboardingActivity.class );
                // CLEAR_TASK combined with NEW_TASK removes every activity in the task, including
                // the login screens, before onboarding starts.
                i.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK );
                startActivity( i );
            }
        } );
    }

    @Override
    protected void inject( ConnectedCarInjector injector )
    {
        injector.inject( this );
    }

    @Override
    public void dongleVerificationPassed()
    {
        Session session = Session.getCurrentSession();
        if( session != null )
        {
            // The flag is set before saving. If save throws an SQLiteException, it is swallowed:
            // the in-memory session keeps the flag and the event is still posted.
            session.hasConfirmedDetails = true;
            try
            {
                session.save();
            }
            catch( SQLiteException e )
            {
                // Ignore
            }
            postToGlobalEventBus( new SessionStartedEvent( session ) );
        }

        Intent intent = new Intent( this, MainActivity.class );
        intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK );

        // The MainActivity intent is handed to the permission helper rather than started here, so
        // the helper decides how the main screen is reached.
        PermissionsActivity.startPermissionScreenIfNeeded( this, intent );
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Paired with suppress in onPause. Only a still-pending observation is touched.
        if( token != null )
        {
            token.deliver();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        if( token != null )
        {
            token.suppress();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if( token != null )
        {
            // Cancelled and dropped so the destroyed activity keeps no pending observation.
            token.cancel();
            token = null;
        }
    }
}
