package com.lantalio.connectedcar.crashreporting;

import android.content.Context;

import com.lantalio.connectedcar.core.helpers.initialization.Initializer;

import net.hockeyapp.android.b_2;

public class CrashReporterImpl implements Initializer {

    private final String appId;

    public CrashReporterImpl(String appId)
    {
        this.appId = appId;
    }

    @Override
    public void initialize(Context context) {
        b_2.a(context, appId);
    }
}
