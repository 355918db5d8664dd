package com.lantalio.connectedcar.core.events;

/**
 * Posted when the trip export file has been downloaded
 */
public class TripExportSuccess {
}
