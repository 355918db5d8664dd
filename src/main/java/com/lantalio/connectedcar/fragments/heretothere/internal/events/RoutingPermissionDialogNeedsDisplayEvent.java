package com.lantalio.connectedcar.fragments.heretothere.internal.events;

/**
 * EVENT
 *
 * The only expectation for this event is that it is triggered when a dialog for routing permissions
 * needs to display.
 */
public class RoutingPermissionDialogNeedsDisplayEvent {
}
