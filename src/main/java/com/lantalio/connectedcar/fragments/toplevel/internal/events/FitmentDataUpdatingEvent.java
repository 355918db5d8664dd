package com.lantalio.connectedcar.fragments.toplevel.internal.events;

/**
 * Used while the fitment data is updating.
 */
public class FitmentDataUpdatingEvent {
}
