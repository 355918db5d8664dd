/*
 * Sets up release logging at startup: plants a ReleaseLogTree with Timber, then logs a build label
 * string and numeric code through Timber.
 */
package com.lantalio.connectedcar.helpers;

import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import timber.log.Timber;

public class LoggingInitializer {


    public static void initialize(ConnectedCarApplication application, RetrofitProvider retrofitProvider ) {
        Timber.plant( new ReleaseLogTree() );
        Timber.d("Connected Car - RELEASE BUILD [%s - %d]", "1.32.0.1162", Integer.valueOf(100321162));
    }

}
