package com.lantalio.connectedcar.fragments.toplevel.internal.events;

/**
 * Posted when a class that needs to update its view elements is bound
 */
public class ViewBindEvent {
}
