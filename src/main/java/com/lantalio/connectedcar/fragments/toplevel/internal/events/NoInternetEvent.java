package com.lantalio.connectedcar.fragments.toplevel.internal.events;

/**
 * Represents a lack of access to the network.
 */
public class NoInternetEvent {
}
