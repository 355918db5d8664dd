/*
 * Timber tree that sends warnings, errors and asserts to Android's Log and drops debug, info and
 * verbose. Long messages are split so that no single Log call exceeds a length cap.
 */
package com.lantalio.connectedcar.helpers;

import android.util.Log;

import timber.log.Timber;

public class ReleaseLogTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (!isLoggable(tag, priority)) {
            return;
        }

        // Longest message passed to Log in a single call
        final int MAX_LOG_LENGTH = 4000;
        // Short messages go out in one call. ASSERT goes through Log.wtf and every other priority
        // through Log.println, and the split path below keeps the same rule.
        if (message.length() < MAX_LOG_LENGTH) {
            if (priority == Log.ASSERT) {
                Log.wtf(tag, message);
            } else {
                Log.println(priority, tag, message);
            }
            return;
        }

        // Split by line, then ensure each line can fit into Log's maximum length.
        for (int i = 0, length = message.length(); i < length; i++) {
            int newline = message.indexOf('\n', i);
            newline = newline != -1 ? newline : length;
            do {
                int end = Math.min(newline, i + MAX_LOG_LENGTH);
                String part = message.substring(i, end);
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, part);
                } else {
                    Log.println(priority, tag, part);
                }
                i = end;
            } while (i < newline);
        }
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority != Log.DEBUG && priority != Log.INFO && priority != Log.VERBOSE;
    }
}
