package com.lantalio.connectedcar.core.events;

/**
 * Posted when the fragment is resumed
 */
public class OnResumeEvent {
}
