package com.lantalio.connectedcar.core.helpers.init;

import android.content.Context;

/**
 * A component the application sets up once at start (e.g. the crash reporter).
 */
public interface Initializer {
    void initialize(Context context);
}
