package com.lantalio.connectedcar.fragments.heretothere.internal.events;

/**
 * EVENT
 *
 * The only expectation for this event is that it is triggered when the routing permission dialog
 * is dismissed.
 */
public class RoutingPermissionDialogDismissedEvent {
}
