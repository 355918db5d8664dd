package com.lantalio.connectedcar.core.events;

/**
 * Posted when the user session has stopped
 */
public class SessionStoppedEvent {
}
