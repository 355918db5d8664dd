/*
 * The kinds of push notification the app shows. Each kind carries a screen key, the activity a tap
 * opens, and an integer that serves as both the notification id and the PendingIntent request
 * code. Lookups go by constant name and return null for any name that matches no constant.
 */
package com.lantalio.connectedcar.api.pushnotifications;

import com.lantalio.connectedcar.activities.DashboardTileDetailActivity;
import com.lantalio.connectedcar.activities.MainActivity;
import com.lantalio.connectedcar.activities.TripExportActivity;
import com.lantalio.connectedcar.core.helpers.pushes.Notification;

public enum PushCategory {

    /**
     * The codes are distinct, so each category keeps its own notification slot. The two battery
     * categories share a screen key but remain separate notifications.
     */
    BATTERY_CHARGE("battery-health", DashboardTileDetailActivity.class, 22382),
    BATTERY_REPLACEMENT("battery-health", DashboardTileDetailActivity.class, 22383),
    DTC_OBSERVED("fault-codes", DashboardTileDetailActivity.class, 22384),
    TRIP_EXPORT("export-trips", TripExportActivity.class, 22385),
    IMPACT("impact", DashboardTileDetailActivity.class, 22386),
    UNKNOWN(null, MainActivity.class, 22387);

    public static PushCategory fromNotificationType(Notification.Type type) {
        return fromName(type.toString());
    }

    /**
     * valueOf matches the constant's exact name, for example IMPACT rather than the key impact;
     * any other string gives null.
     */
    public static PushCategory fromName(String name) {
        try {
            return PushCategory.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private final String key;
    private final int requestCode;
    private final Class targetActivity;


    PushCategory(String key, Class targetActivity, int requestCode) {
        this.key = key;
        this.targetActivity = targetActivity;
        this.requestCode = requestCode;
    }

    public String getKey() {
        return key;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Class getTargetActivity() {
        return targetActivity;
    }
}
