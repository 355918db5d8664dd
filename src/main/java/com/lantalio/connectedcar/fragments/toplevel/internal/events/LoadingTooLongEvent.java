package com.lantalio.connectedcar.fragments.toplevel.internal.events;

/**
 * Posted when loading has taken too long.
 */
public class LoadingTooLongEvent {

}
