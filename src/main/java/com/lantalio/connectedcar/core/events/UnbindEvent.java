package com.lantalio.connectedcar.core.events;

/**
 * Posted when the fragment's view is destroyed, so handlers and owners let go of it
 */
public class UnbindEvent {
}
