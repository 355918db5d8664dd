package com.lantalio.connectedcar.fragments.toplevel.internal.events;

/**
 * Posted when a class that needs to update its view elements is unbound
 */
public class ViewUnbindEvent {
}
