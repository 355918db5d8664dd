package com.lantalio.connectedcar.fragments.toplevel.internal.events;

/**
 * Indicates to the various fragments that they should refresh their data.
 */
public class OnRefreshRequestedEvent {
}
