/*
 * Lists the app sections that analytics calls are grouped under; each constant keeps its string
 * form in value, the constant's name in lower case, so FIND_MY_CAR gives "find_my_car".
 */
package com.lantalio.connectedcar.core.helpers.analytics;

/**
 * Sections of the app that screens and interactions belong to.
 */
public enum Category {
    BADGE("badge"),
    BATTERY_HEALTH("battery_health"),
    DRIVER_STATS("driver_stats"),
    ECO_SCORE("eco_score"),
    FAULT("fault"),
    FIND_MY_CAR("find_my_car"),
    FITMENT("fitment"),
    FUEL_LEVEL("fuel_level"),
    HERE_TO_THERE("here_to_there"),
    LEADERBOARD("leaderboard"),
    LOGIN("login"),
    MORE("more"),
    ONBOARDING("onboarding"),
    OVERVIEW("overview"),
    PERMISSIONS("permissions"),
    REGISTRATION("registration"),
    RESET_PASSWORD("reset_password"),
    SETTINGS("settings"),
    TRIP("trip");

    public final String value;

    Category(String value) {
        this.value = value;
    }
}
