/*
 * Lists the UI elements whose taps are tracked, each paired with the lowercase,
 * underscore-separated string that EventNameBuilder puts into event names and titles. valueFor
 * maps such a string back to its constant by scanning every constant, so it works only on the
 * value strings, never on the constant names.
 */
package com.lantalio.connectedcar.core.helpers.analytics;

/**
 * Buttons and other elements the user interacts with.
 */
public enum Button2 {
    /**
     * Constants are in alphabetical order and every value is distinct, so valueFor can match at
     * most one.
     */
    ACCELERATION_BUTTON("acceleration_button"),
    BATTERY_HEALTH_BUTTON("battery_health_button"),
    BCALL_BUTTON("bcall_button"),
    BRAKING_BUTTON("braking_button"),
    CALL_US_BUTTON("call_us_button"),
    CALL_US_FITMENT_BUTTON("call_us_fitment_button"),
    CANCEL_BUTTON("cancel_button"),
    CARSTATUS_BUTTON("carstatus_button"),
    CAR_BUTTON("car_button"),
    CENTER_ON_CAR_BUTTON("center_on_car_button"),
    CENTER_ON_USER_BUTTON("center_on_user_button"),
    CONFIRM_BUTTON("confirm_button"),
    DIRECTIONS_BUTTON("directions_button"),
    DRIVER_FILTER_BUTTON("driver_filter_button"),
    ECO_SCORE_BUTTON("eco_score_button"),
    ECO_SCORE_EXPLANATION_BUTTON("eco_score_explanation_button"),
    FAQS_BUTTON("faqs_button"),
    FAULT_LIST_BUTTON("fault_list_button"),
    FAVOURITE_BUTTON("favourite_button"),
    FIND_MY_CAR_BUTTON("find_my_car_button"),
    FIND_OUT_MORE_BUTTON("find_out_more_button"),
    FORGOT_PASSWORD_BUTTON("forgot_password_button"),
    GARAGE_GUIDE_BUTTON("garage_guide_button"),
    GET_DIRECTIONS_BUTTON("get_directions_button"),
    GO_BACK_BUTTON("go_back_button"),
    HERE_TO_THERE_BUTTON("here_to_there_button"),
    HOME_BUTTON("home_button"),
    IDLING_BUTTON("idling_button"),
    IMAGE_FITMENT_BUTTON("image_fitment_button"),
    INCORRECT_DETAILS_BUTTON("incorrect_details_button"),
    MOTORING_CLUB_APP_BUTTON("motoring_club_app_button"),
    NINETY_DAYS_BUTTON("ninety_days_button"),
    NO_MAPS_OK_BUTTON("no_maps_ok_button"),
    OTHER_BUTTON("other_button"),
    OVERVIEW_BUTTON("overview_button"),
    PERMISSIONS_CONTINUE_BUTTON("permissions_continue_button"),
    PERMISSIONS_LOCATION_BUTTON("permissions_location_button"),
    PERMISSIONS_SKIP_BUTTON("permissions_skip_button"),
    PERMISSIONS_SMS_BUTTON("permissions_sms_button"),
    RECENT_TRIP_BUTTON("recent_trip_button"),
    REGISTER_BUTTON("register_button"),
    RESET_PASSWORD_BUTTON("reset_password_button"),
    REVEAL_PASSWORD_BUTTON("reveal_password_button"),
    SAVE_PASSWORD_BUTTON("save_password_button"),
    /**
     * Not every value ends in "_button": SEARCH_BAR, TRIP_ITEM and TRIP_LIST_PAGE give
     * "search_bar", "trip_item" and "trip_list_page".
     */
    SEARCH_BAR("search_bar"),
    SET_HOME_FAVOURITE_BUTTON("set_home_favourite_button"),
    SET_OTHER_FAVOURITE_BUTTON("set_other_favourite_button"),
    SET_WORK_FAVOURITE_BUTTON("set_work_favourite_button"),
    SEVEN_DAYS_BUTTON("seven_days_button"),
    SHARE_BUTTON("share_button"),
    SIGN_IN_BUTTON("sign_in_button"),
    SPEED_BUTTON("speed_button"),
    SUBMIT_BUTTON("submit_button"),
    SUCCESSFUL_FITMENT_BUTTON("successful_fitment_button"),
    THIRTY_DAYS_BUTTON("thirty_days_button"),
    TIME_FILTER_BUTTON("time_filter_button"),
    TRIP_ITEM("trip_item"),
    TRIP_LIST_PAGE("trip_list_page"),
    TRY_AGAIN_BUTTON("try_again_button"),
    TRY_AGAIN_FITMENT_BUTTON("try_again_fitment_button"),
    UNSUCCESSFUL_FITMENT_BUTTON("unsuccessful_fitment_button"),
    USER_LOCATION_BUTTON("user_location_button"),
    WORK_BUTTON("work_button");

    /**
     * Used as the middle part of event names; for example, SIGN_IN_BUTTON gives "sign_in_button".
     */
    public final String value;

    Button2(String value) {
        this.value = value;
    }

    /**
     * The button whose value is the given name, or null if there is none.
     */
    public static Button2 valueFor(String name) {
        // values() returns a new array on each call, and the scan is linear over the 63 constants.
        for (Button2 button : values()) {
            // The match on the value is exact and case-sensitive: "sign_in_button" gives
            // SIGN_IN_BUTTON, but "SIGN_IN_BUTTON" or "Sign_in_button" gives null. A null name
            // never matches, since equals(null) is false.
            if (button.value.equals(name)) {
                return button;
            }
        }
        // Returned for an unknown, differently cased or null name, so callers must check for it.
        return null;
    }
}
