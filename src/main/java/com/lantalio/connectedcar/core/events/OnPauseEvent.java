package com.lantalio.connectedcar.core.events;

/**
 * Posted when the fragment is paused
 */
public class OnPauseEvent {
}
