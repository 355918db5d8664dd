/*
 * Mutable holder for the resource URL returned when a CSV export job is looked up by its id.
 */
package com.lantalio.connectedcar.api.responses;

public class TripsCsvLocationResponse {
    String resourceUrl;

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }
}
