package com.lantalio.connectedcar.fragments.heretothere.internal.events;

/**
 * EVENT
 *
 * The only expectation for this event is that it is triggered when a permission has been denied.
 */
public class PermissionDeniedEvent {
}
