/*
 * Carries the job id returned when a trips CSV export is requested.
 */
package com.lantalio.connectedcar.api.responses;

public class TripsExportResponse {
    String jobId;

    public String getJobId() {
        return jobId;
    }
}
