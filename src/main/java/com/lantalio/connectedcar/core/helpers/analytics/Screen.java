/*
 * Names every screen whose view can be tracked; a constant is passed as the screen argument to
 * Tracker's button and screen calls. Several flows have a base screen plus _FAILED and _SUCCEEDED
 * variants, such as registration and both password-reset steps, so a flow's outcome can be tracked
 * as a separate view.
 */
package com.lantalio.connectedcar.core.helpers.analytics;

/**
 * Screens whose views are tracked; the value is the view name.
 */
public enum Screen {
    AFTER_CONFIRMED_EMAIL_FAILED("after_confirmed_email_failed"),
    AFTER_CONFIRMED_EMAIL_SUCCEEDED("after_confirmed_email_succeeded"),
    BADGES_LIST("badges_list"),
    BATTERY_HEALTH("battery_health"),
    CONFIRM_ACCOUNT_DETAILS("confirm_account_details"),
    DRIVER_STATS("driver_stats"),
    DRIVING_SUMMARY("driving_summary"),
    ECO_SCORE("eco_score"),
    EXPORT_TRIPS("export_trips"),
    FAULT_DETAILS("fault_details"),
    FAULT_LIST("fault_list"),
    FIND_MY_CAR("find_my_car"),
    FITMENT_GUIDE("fitment_guide"),
    FNOL_NUMBER("fnol_number"),
    FUEL_LEVEL_DETAILS("fuel_level_details"),
    HERE_TO_THERE("here_to_there"),
    LEADERBOARD("leaderboard"),
    LOGIN_FORM("login_form"),
    MORE("more"),
    NAME_MY_CAR("name_my_car"),
    ONBOARDING("onboarding"),
    OVERVIEW("overview"),
    PERMISSIONS("permissions"),
    PERSONALIZE_MY_CAR("personalize_my_car"),
    REGISTRATION_FORM("registration_form"),
    REGISTRATION_FORM_FAILED("registration_form_failed"),
    REGISTRATION_FORM_SUCCEEDED("registration_form_succeeded"),
    REQUEST_RESET_PASSWORD("request_reset_password"),
    REQUEST_RESET_PASSWORD_FAILED("request_reset_password_failed"),
    REQUEST_RESET_PASSWORD_SUCCEEDED("request_reset_password_succeeded"),
    TAG_TRIPS("tag_trips"),
    TRIP_DETAILS("trip_details"),
    TRIP_DETAILS_EVENTS("trip_details_events"),
    TRIP_LIST("trip_list"),
    UPDATE_ODOMETER("update_odometer"),
    USER_ACCOUNT("user_account"),
    VERIFICATION_OF_RESET_PASSWORD("verification_of_reset_password"),
    VERIFICATION_RESET_PASSWORD_FAILED("verification_reset_password_failed"),
    VERIFICATION_RESET_PASSWORD_SUCCEEDED("verification_reset_password_succeeded"),
    WARNING_LIGHTS("warning_lights");

    /**
     * Holds the constant's name in lower case, e.g. TRIP_DETAILS_EVENTS gives
     * "trip_details_events". Some strings also appear in Category, such as battery_health and
     * eco_score, so a string alone does not show whether it names a screen or a section.
     */
    public final String value;

    Screen(String value) {
        this.value = value;
    }
}
