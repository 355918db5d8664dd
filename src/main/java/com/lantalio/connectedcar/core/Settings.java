/*
 * Gives typed getters and setters over one private SharedPreferences file,
 * "shared-settings-private", which is looked up again on each call. Most setters write one key
 * with apply(), which updates memory at once and writes to disk later. clearExportTripState uses
 * commit() instead, which writes at once and blocks. The second half of the class adds alias
 * methods that forward to the first-half methods or read the same keys, so several names share one
 * stored value. The stored values cover fault-request status, a push refresh flag, push
 * registration ids, trip export state, trip labels and a launch counter.
 */
package com.lantalio.connectedcar.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.lantalio.connectedcar.data.types.TripLabel;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class Settings {

    private final Context context;

    public Settings(Context context) {
        this.context = context;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("shared-settings-private", Context.MODE_PRIVATE);
    }

    /**
     * Holds the last nag time in epoch milliseconds; -1 means no time has been set since this
     * object was created or last reset.
     */
    private long nagTimestamp = -1;

    /**
     * Defaults to true when the key was never written, so the last request counts as succeeded
     * before any request is made.
     */
    public boolean getFaultsRequestSucceed() {
        return preferences().getBoolean("faults-request-succeed", true);
    }

    /**
     * These setters return this so that calls can be chained.
     */
    public Settings setFaultsRequestFailed() {
        preferences().edit().putBoolean("faults-request-succeed", false).apply();
        return this;
    }
    public Settings setFaultsRequestSucceed() {
        preferences().edit().putBoolean("faults-request-succeed", true).apply();
        return this;
    }
    /**
     * Removes the key instead of writing false; reading it afterwards gives the default false
     * either way.
     */
    public Settings clearPushForceRefresh() {
        preferences().edit().remove("push-force-refresh").apply();
        return this;
    }
    public Settings setPushForceRefresh() {
        preferences().edit().putBoolean("push-force-refresh", true).apply();
        return this;
    }
    public Settings setFaultsRequestAnySucceed() {
        preferences().edit().putBoolean("faults-request-any-succeed", true).apply();
        return this;
    }
    /**
     * Defaults to false. Within this class only reset() sets it back, by clearing every key.
     */
    public boolean isFaultsRequestAnySucceed() {
        return preferences().getBoolean("faults-request-any-succeed", false);
    }

    public boolean isPushForceRefresh() {
        return preferences().getBoolean("push-force-refresh", false);
    }

    public void setDeviceLocationSet(boolean isDeviceLocationSet) {
        preferences().edit().putBoolean("device_location_set", isDeviceLocationSet).apply();
    }

    public boolean isDeviceLocationSet() {
        return preferences().getBoolean("device_location_set", false);
    }

    /**
     * These string getters return null when the key was never written.
     */
    public String getPushNotificationDeviceId() {
        return preferences().getString("push-notification-device-id", null);
    }

    public void setPushNotificationDeviceId(String value) {
        preferences().edit().putString("push-notification-device-id", value).apply();
    }

    public String getPushNotificationToken() {
        return preferences().getString("push-notification-token", null);
    }

    public void setPushNotificationToken(String value) {
        preferences().edit().putString("push-notification-token", value).apply();
    }

    public void setPushNotificationTokenSendToServer(boolean value) {
        preferences().edit().putBoolean("push-notification-token-send-to-server", value).apply();
    }

    public boolean isTripsAvailable() {
        return preferences().getBoolean("trips-available", false);
    }

    public void setTripsAvailable(boolean tripsAvailable) {
        preferences().edit().putBoolean("trips-available", tripsAvailable).apply();
    }

    public void setPushNotificationUserId(String value) {
        preferences().edit().putString("push-notification-user-id", value).apply();
    }


    /**
     * Stored by ordinal, so the order of these constants is part of the saved format. Reordering
     * them or inserting one changes how values already saved read back.
     */
    public enum SmsAlert {
        Unset,
        Off,
        On
    }


    public boolean isUserDidConfirmDeviceInstalled() {
        return preferences().getBoolean("user-did-confirm-device-is-installed", false);
    }

    public void setUserDidConfirmDeviceInstalled(boolean value) {
        preferences().edit().putBoolean("user-did-confirm-device-is-installed", value).apply();
    }

    public SmsAlert getSmsAlert() {
        // Uses Unset's ordinal, 0, when nothing is stored. A stored int beyond the last constant
        // would throw ArrayIndexOutOfBoundsException.
        int index = preferences().getInt("sms-alert-enabled", SmsAlert.Unset.ordinal());
        return SmsAlert.values()[index];
    }


    public void setSmsAlert(SmsAlert value) {
        preferences().edit().putInt("sms-alert-enabled", value.ordinal()).apply();
    }

    public void setFirstLoginAfterRegistration(boolean enabled) {
        preferences().edit().putBoolean("first-login-after-registration", enabled).apply();
    }

    /**
     * The export dates and start time read as 0 when unset.
     */
    public long getExportTripFromDate() {
        return preferences().getLong("export-trip-from-date", 0);
    }

    public void setExportTripFromDate(long exportTripFromDate) {
        preferences().edit().putLong("export-trip-from-date", exportTripFromDate).apply();
    }

    public long getExportTripToDate() {
        return preferences().getLong("export-trip-to-date", 0);
    }

    public void setExportTripToDate(long exportTripToDate) {
        preferences().edit().putLong("export-trip-to-date", exportTripToDate).apply();
    }

    /**
     * The export strings default to the empty string, not to null.
     */
    public String getExportTripCsvUrl() {
        return preferences().getString("export-trip-csv-url", "");
    }

    public void setExportTripCsvUrl(String exportTripCsvUrl) {
        preferences().edit().putString("export-trip-csv-url", exportTripCsvUrl).apply();
    }

    public boolean isExportTripStarted() {
        return preferences().getBoolean("export-trip-started", false);
    }

    public void setExportTripStarted(boolean exportTripStarted) {
        preferences().edit().putBoolean("export-trip-started", exportTripStarted).apply();
    }

    public long getExportTripStartTime() {
        return preferences().getLong("export-trip-start-time", 0);
    }

    public void setExportTripStartTime(long exportTripStartTime) {
        preferences().edit().putLong("export-trip-start-time", exportTripStartTime).apply();
    }

    public String getExportTripJobId() {
        return preferences().getString("export-trip-job-id", "");
    }

    public void setExportTripJobId(String exportTripJobId) {
        preferences().edit().putString("export-trip-job-id", exportTripJobId).apply();
    }

    public String getExportTripCsvLocation() {
        return preferences().getString("export-trip-csv-location", "");
    }

    public void setExportTripCsvLocation(String exportTripCsvLocation) {
        preferences().edit().putString("export-trip-csv-location", exportTripCsvLocation).apply();
    }

    @SuppressLint("ApplySharedPref")
    public void clearExportTripState() {
        preferences().edit()
                .remove("export-trip-started")
                .remove("export-trip-selected-tag")
                .remove("export-trip-to-date")
                .remove("export-trip-from-date")
                .remove("export-trip-job-id")
                .remove("export-trip-csv-url")
                .remove("export-trip-csv-location")
                .remove("export-trip-start-time")
                .commit();
    }

    public void setInstalledVersion(String installedVersion) {
        preferences().edit().putString("installed-version", installedVersion).apply();
    }

    /**
     * The label is stored through toString() and read back through TripLabel.fromName. LEISURE is
     * used when nothing is stored.
     */
    public TripLabel getDefaultTag() {
        return TripLabel.fromName(preferences().getString("default-trip-tag", TripLabel.LEISURE.toString()));
    }

    public void setDefaultTag(TripLabel defaultTag) {
        preferences().edit().putString("default-trip-tag", defaultTag.toString()).apply();
    }

    public TripLabel getSelectedTag() {
        // Falls back in two steps: the export's selected tag, else the default tag, else LEISURE.
        // For example, after clearExportTripState with the default tag set to some label, that
        // label is returned.
        String tag = preferences().getString("export-trip-selected-tag", preferences().getString("default-trip-tag", TripLabel.LEISURE.toString()));
        return TripLabel.fromName(tag);
    }

    public void setExportTripSelectedTag(TripLabel selectedTag) {
        preferences().edit().putString("export-trip-selected-tag", selectedTag.toString()).apply();
    }

    public String getCustomHeaderKey() {
        return preferences().getString("custom-header-key", null);
    }

    public void setCustomHeaderKey(String value) {
        preferences().edit().putString("custom-header-key", value).apply();
    }

    public String getFnolNumber() {
        return preferences().getString("fnol-number", null);
    }

    public void setFnolNumber(String value) {
        preferences().edit().putString("fnol-number", value).apply();
    }

    public void setFnolNumberNagTimestamp(DateTime nagg) {
        // Stores the instant as epoch milliseconds, a value that does not depend on the zone. nagg
        // must not be null.
        nagTimestamp = nagg.withZone(DateTimeZone.UTC).getMillis();
        preferences().edit().putLong("fnol-number-nag-timestamp", nagTimestamp).apply();
    }

    /**
     * Clears every key, then counts one launch. The cleared counter reads 0 because apply()
     * updates memory at once, so the counter ends at 1: a counter of 7 becomes 1 after reset.
     */
    public void reset() {
        preferences().edit().clear().apply();
        nagTimestamp = -1;
        incrementLaunchCounter();
    }


    public int getLaunchCounter() {
        return preferences().getInt("launch-counter", 0);
    }

    /**
     * Reads the current count and writes count + 1, so on a fresh install the first launch stores
     * 1.
     */
    public void incrementLaunchCounter() {
        final int count = getLaunchCounter();
        preferences().edit().putInt("launch-counter", count + 1).apply();
    }

    public void clear() {
        reset();
    }

    // Faults: the last request and whether any request has succeeded, as the dashboard and the
    // faults screen read them.

    public void markDtcsUpdated() {
        setFaultsRequestSucceed();
        setFaultsRequestAnySucceed();
    }

    public void onFaultsUpdated() {
        markDtcsUpdated();
    }

    public void onFaultsRefreshSucceeded() {
        markDtcsUpdated();
    }

    public void onFaultsUpdateFailed() {
        setFaultsRequestFailed();
    }

    public void onFaultsRefreshFailed() {
        setFaultsRequestFailed();
    }

    /**
     * True only after a failure has been written and before the next success.
     */
    public boolean isFaultsRefreshFailed() {
        return !getFaultsRequestSucceed();
    }

    public boolean isFaultsBlocked() {
        return getFaultsRequestSucceed();
    }

    /**
     * True once any faults request has succeeded.
     */
    public boolean isFaultsEnabled() {
        return isFaultsRequestAnySucceed();
    }

    // Refresh requested by a push notification: a push that arrives while the app is in the
    // background leaves the shown data stale, so the next screen to read the flag refreshes.

    public void clearSession() {
        // Sets the push-force-refresh key that hasPendingRefresh, isFaultsRefreshPending and
        // isVehicleRefreshRequested all read, so each of them returns true until one of the clear
        // methods removes the key.
        setPushForceRefresh();
    }

    public boolean hasPendingRefresh() {
        return isPushForceRefresh();
    }

    /**
     * Every clear method below removes the same single key, so clearing it under one name clears
     * it for all the readers.
     */
    public void clearPendingRefresh() {
        clearPushForceRefresh();
    }

    public void clearPendingPushNotification() {
        clearPushForceRefresh();
    }

    public boolean isFaultsRefreshPending() {
        return isPushForceRefresh();
    }

    public void clearFaultsRefreshPending() {
        clearPushForceRefresh();
    }

    public boolean isVehicleRefreshRequested() {
        return isPushForceRefresh();
    }

    public void clearVehicleRefreshRequested() {
        clearPushForceRefresh();
    }

    // Push notification registration.

    public String getUserId() {
        // Reads the key that setPushNotificationUserId writes, and returns null when nothing is
        // stored.
        return preferences().getString("push-notification-user-id", null);
    }

    public void setUserId(String value) {
        setPushNotificationUserId(value);
    }

    public String getDeviceId() {
        return getPushNotificationDeviceId();
    }

    public void setDeviceId(String value) {
        setPushNotificationDeviceId(value);
    }

    public String getStoredToken() {
        return getPushNotificationToken();
    }

    public void setStoredToken(String value) {
        setPushNotificationToken(value);
    }

    public void setTokenRegistered(boolean value) {
        setPushNotificationTokenSendToServer(value);
    }

    public String getApiKey() {
        return getCustomHeaderKey();
    }

    public void setApiCode(String value) {
        setCustomHeaderKey(value);
    }

    public String getPhoneNumber() {
        return getFnolNumber();
    }

    public void setFnolNumberTimestamp(DateTime timestamp) {
        setFnolNumberNagTimestamp(timestamp);
    }

    public void setFnolNumberUpdateTime(DateTime timestamp) {
        setFnolNumberNagTimestamp(timestamp);
    }

    /**
     * Returns the launch counter.
     */
    public int getShownCount() {
        return getLaunchCounter();
    }

    public boolean isDeviceInstalled() {
        return isUserDidConfirmDeviceInstalled();
    }

    public void setDeviceInstalled(boolean value) {
        setUserDidConfirmDeviceInstalled(value);
    }

    public void setRegistrationCompleted(boolean value) {
        setFirstLoginAfterRegistration(value);
    }

    public void setRegistrationAppVersion(String version) {
        setInstalledVersion(version);
    }

    public void setUpgradedAppVersion(String version) {
        setInstalledVersion(version);
    }

    public TripLabel getTripLabel() {
        // Reads the same key as getDefaultTag, with the same LEISURE fallback.
        return TripLabel.fromName(preferences().getString("default-trip-tag", TripLabel.LEISURE.toString()));
    }

    public void setTripLabel(TripLabel label) {
        setDefaultTag(label);
    }

    public TripLabel getDefaultTripLabel() {
        return getDefaultTag();
    }

    // Trip export.

    public boolean isExportEnabled() {
        // Reads the trips-available flag.
        return isTripsAvailable();
    }

    public boolean isExportSaved() {
        return isExportTripStarted();
    }

    public void setExportRequested(boolean value) {
        setExportTripStarted(value);
    }

    public boolean isTripExportInProgress() {
        // This is the started flag that ConnectedCarApplication checks when the first activity
        // resumes, to decide whether to restart the export service.
        return isExportTripStarted();
    }

    public void setTripExportInProgress(boolean value) {
        setExportTripStarted(value);
    }

    public void setExportRequestedAt(long timestamp) {
        setExportTripStartTime(timestamp);
    }

    public long getExportTimestamp() {
        return getExportTripStartTime();
    }

    public String getExportJobId() {
        return getExportTripJobId();
    }

    public void setExportJobId(String value) {
        setExportTripJobId(value);
    }

    public String getExportUrl() {
        return getExportTripCsvUrl();
    }

    public String getExportCsvUrl() {
        return getExportTripCsvUrl();
    }

    public void setExportCsvUrl(String value) {
        setExportTripCsvUrl(value);
    }

    public String getExportFilePath() {
        return getExportTripCsvLocation();
    }

    public String getExportCsvLocation() {
        return getExportTripCsvLocation();
    }

    public void setExportCsvLocation(String value) {
        setExportTripCsvLocation(value);
    }

    /** Forgets the previous export's result (its job, CSV URL and file), so that the next export asks for a new job. */
    public void clearExportFilePath() {
        // Uses apply() instead of commit(), and keeps the started flag, the date range, the start
        // time and the selected tag.
        preferences().edit()
                .remove("export-trip-job-id")
                .remove("export-trip-csv-url")
                .remove("export-trip-csv-location")
                .apply();
    }

    public long getExportFromDate() {
        return getExportTripFromDate();
    }

    public void setExportFromDate(long value) {
        setExportTripFromDate(value);
    }

    public long getExportToDate() {
        return getExportTripToDate();
    }

    public void setExportToDate(long value) {
        setExportTripToDate(value);
    }

    public TripLabel getExportTripLabel() {
        // Uses getSelectedTag's fallback from the selected tag to the default tag to LEISURE.
        return getSelectedTag();
    }

    public TripLabel getExportTagFilter() {
        return getSelectedTag();
    }

    public void setExportTripLabel(TripLabel label) {
        setExportTripSelectedTag(label);
    }

    public void clearTripExport() {
        // Clears all export state with clearExportTripState's synchronous commit.
        clearExportTripState();
    }

}
