/*
 * An Initializer that registers HockeyApp crash reporting using the app id fixed at construction;
 * each initialize call passes that same id along with the given context.
 */
package com.lantalio.connectedcar.crashreporting;

import android.content.Context;

import com.lantalio.connectedcar.core.helpers.init.Initializer;

import net.hockeyapp.android.CrashManager;

public class CrashReporterImpl implements Initializer {

    private final String appId;

    public CrashReporterImpl(String appId)
    {
        this.appId = appId;
    }

    @Override
    public void initialize(Context context) {
        CrashManager.register(context, appId);
    }
}
