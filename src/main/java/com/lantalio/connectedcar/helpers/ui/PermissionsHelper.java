package com.lantalio.connectedcar.helpers.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests runtime permissions for a fragment and keeps one task per request code, which takes
 * the outcome once the fragment hands the result back through {@link #handleResult}.
 */
public class PermissionsHelper {

    public enum PermissionTaskStatus {
        PENDING,
        GRANTED_FULL,
        GRANTED_PARTIAL,
        DENIED
    }

    /**
     * A pending or answered permission request.
     */
    public class PermissionTask {

        private final int requestCode;
        private PermissionTaskStatus status = PermissionTaskStatus.PENDING;

        PermissionTask(int requestCode) {
            this.requestCode = requestCode;
        }

        public PermissionTaskStatus getStatus() {
            return status;
        }

        /**
         * A cancelled task no longer takes the result of its request.
         */
        public void cancel() {
            if (pendingTasks.get(requestCode) == this) {
                pendingTasks.remove(requestCode);
            }
        }
    }

    private final Map<Integer, PermissionTask> pendingTasks = new HashMap<>();

    public PermissionsHelper() {
        // Default c'tor
    }

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public PermissionTask requestPermissions(final Fragment fragment, final int requestCode, final String... permissions) {
        PermissionTask task = new PermissionTask(requestCode);
        pendingTasks.put(requestCode, task);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fragment.requestPermissions(permissions, requestCode);
        } else {
            // Before Android 6 permissions are granted at install time, so the result is known;
            // it is delivered after this call returns, as the system would.
            final int[] grantResults = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                grantResults[i] = ContextCompat.checkSelfPermission(fragment.getActivity(), permissions[i]);
            }
            new Handler(Looper.getMainLooper()).post(
                    () -> fragment.onRequestPermissionsResult(requestCode, permissions, grantResults));
        }

        return task;
    }

    /**
     * Gives a permission result to the task waiting for it.
     *
     * @return the task, now with its status, or null if no task waits for this request code
     */
    public PermissionTask handleResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionTask task = pendingTasks.remove(requestCode);
        if (task == null) {
            return null;
        }

        int granted = 0;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                granted++;
            }
        }

        if (granted == 0) {
            task.status = PermissionTaskStatus.DENIED;
        } else if (granted == grantResults.length) {
            task.status = PermissionTaskStatus.GRANTED_FULL;
        } else {
            task.status = PermissionTaskStatus.GRANTED_PARTIAL;
        }

        return task;
    }
}
