/*
 * Binds the generic response envelope to Trip2 so the trips listing has a concrete response type.
 */
package com.lantalio.connectedcar.api.responses;

import com.lantalio.connectedcar.api.models.data.Trip2;

public class TripsResponse extends ApiResponse<Trip2> {
}
