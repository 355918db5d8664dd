package com.lantalio.connectedcar.api;

import okhttp3.CertificatePinner;

public class CertificatePinners {

    public static CertificatePinner certificatePinnerFor(String baseUrl) {
        // No pinning is configured for any base URL.
        return null;
    }
}
