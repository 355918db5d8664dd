package com.lantalio.connectedcar.api;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import butterknife.ButterKnife;

import com.lantalio.connectedcar.ui.ActionBarController;

import java.lang.ref.WeakReference;

/**
 * Network state change broadcast receiver that can be subclassed by a view class.
 * The notifier is told about connectivity only on state changes (going from on to off or vice versa).
 */
public class InternetConnectivityBroadcastReceiver extends BroadcastReceiver {

    //region -----  Public/Protected Properties -----
    protected ActionBarController view;
    //endregion -----  Public/Protected Properties -----



    //region -----  Private Variables -----
    private boolean connected = true;
    protected InternetConnectivityNotifier notifier;

    private boolean registered;
    private WeakReference<Context> contextRef;
    //endregion -----  Private Variables -----



    //region -----  Public Methods -----

    /**
     * Register for Network state change updates and inject the view into this component
     *
     * @param activity a view required
     */
    public void register(Activity activity, InternetConnectivityNotifier notifier) {

        if (registered) {
            Context context = contextRef == null ? null : contextRef.get();
            unregister(context == null ? activity : context);
        }

        this.notifier = notifier;

        //inject view
        ButterKnife.bind(this, activity);

        //register for updates
        activity.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registered = true;

        contextRef = new WeakReference<Context>(activity);
    }

    public void unregister(Context context) {

        //unregister
        context.unregisterReceiver(this);
        notifier = null;
        registered = false;
        contextRef = null;
    }

    public boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager =  (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        if (notifier != null) {
            notifier.internetConnectionAvailabilityChanged(connected);
        }

        return connected;
    }
    //endregion -----  Public Methods -----



    //region -----  BroadcastReceiver Methods -----

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = conMan.getActiveNetworkInfo();
        boolean currentState =  activeNetworkInfo != null && activeNetworkInfo.isConnected();

        if (currentState == connected) {
            return;
        }

        connected = currentState;

        //state changed!
        if (notifier == null) {
            return;
        }

        notifier.internetConnectionAvailabilityChanged(currentState);
    }
    //endregion -----  BroadcastReceiver Methods -----

    public interface InternetConnectivityNotifier {

        void internetConnectionAvailabilityChanged(boolean connected);

    }
}
