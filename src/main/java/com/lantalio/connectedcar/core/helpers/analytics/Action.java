package com.lantalio.connectedcar.core.helpers.analytics;

/**
 * Actions the user or the app takes; the value is the event name sent for trackAction.
 */
public enum Action {
    APPLICATION_LAUNCHED("application_launched"),
    BADGES_LIST_TAB_TAPPED("badges_list_tab_tapped"),
    CLICKED("clicked"),
    ECO_SCORE_TAB_TAPPED("eco_score_tab_tapped"),
    INTERACTION("interaction"),
    LOGIN_FORM_FAILED("login_form_failed"),
    LOGIN_FORM_SUCCEEDED("login_form_succeeded"),
    MORE_TAB_TAPPED("more_tab_tapped"),
    OVERVIEW_TAB_TAPPED("overview_tab_tapped"),
    REQUESTED("requested"),
    TRIP_TAB_TAPPED("trip_tab_tapped");

    public final String value;

    Action(String value) {
        this.value = value;
    }
}
