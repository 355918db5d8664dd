package com.lantalio.connectedcar.helpers;

import timber.log.Timber;

/**
 * The app's static logging calls; each one hands its message and arguments to Timber at the
 * matching priority (log is a debug message).
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void debug(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void error(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }
}
