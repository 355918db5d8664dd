package com.lantalio.connectedcar.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Supplier;

/**
 * Lets the app's background work (AsyncTask pool, OkHttp threads, the backend stand-in) run while the main looper
 * delivers what it posts, its clock moving on with real time, as a device would, until what the test waits for has
 * happened.
 */
public final class Flow {
    private Flow() {
    }

    public static <T> T await(Supplier<T> what) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = what.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    /** The next activity that {@code from} starts; a showing alert (e.g. the rooted-device warning) is acknowledged. */
    public static Intent nextActivity(Activity from) {
        return await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            }
            return shadowOf(from).getNextStartedActivity();
        });
    }

    /** How many tasks the app's AsyncTask pool has finished so far. */
    public static long backgroundTasksDone() {
        return ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getCompletedTaskCount();
    }

    /** Waits until the pool has finished more than {@code done} tasks and holds no more, then delivers what they posted. */
    public static void backgroundSettled(long done) {
        ThreadPoolExecutor background = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        await(() -> background.getCompletedTaskCount() > done && background.getActiveCount() == 0
                && background.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
