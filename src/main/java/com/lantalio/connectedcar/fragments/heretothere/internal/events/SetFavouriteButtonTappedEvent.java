package com.lantalio.connectedcar.fragments.heretothere.internal.events;

/**
 * EVENT
 *
 * The expectation for this event is that it is only triggered when the user chooses to set a
 * favourite.
 */
public class SetFavouriteButtonTappedEvent {
}
