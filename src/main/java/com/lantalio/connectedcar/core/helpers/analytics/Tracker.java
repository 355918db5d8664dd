/*
 * Declares the analytics calls: a bare action, a button press placed by category, screen and
 * button, and a screen view.
 */
package com.lantalio.connectedcar.core.helpers.analytics;

/**
 * Tracks actions, button interactions and screen views.
 */
public interface Tracker {

    void trackAction(Action action);

    void trackButtonAction(Category category, Screen screen, Button2 button, Action action, EventParameter... params);

    void trackScreenEvent(Category category, Screen screen, EventParameter... params);
}
