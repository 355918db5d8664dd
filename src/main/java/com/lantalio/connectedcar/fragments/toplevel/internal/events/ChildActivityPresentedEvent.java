package com.lantalio.connectedcar.fragments.toplevel.internal.events;

/**
 * Event posted when a child activity is presented.
 */
public class ChildActivityPresentedEvent {
}
