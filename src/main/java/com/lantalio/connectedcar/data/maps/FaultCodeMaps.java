/*
 * Sorts a fault code into a broad vehicle system by its first letter alone, case-insensitively, so
 * "p1234" and "P1234" both give ENGINE_GEARBOX.
 */
package com.lantalio.connectedcar.data.maps;

/**
 * Utility class for mapping fault codes to descriptions.
 */
public class FaultCodeMaps {

    public FaultDescription getFaultDescription(String faultCode) {
        // Null or empty codes, and any first letter other than P, C, B or U, give UNKNOWN; the
        // emptiness check also keeps substring(0, 1) from failing.
        if (faultCode == null || faultCode.isEmpty()) {
            return FaultDescription.UNKNOWN;
        }
        else if (faultCode.substring(0, 1).equalsIgnoreCase("P")) {
            return FaultDescription.ENGINE_GEARBOX;
        }
        else if (faultCode.substring(0, 1).equalsIgnoreCase("C")) {
            return FaultDescription.BRAKING_STEERING;
        }
        else if (faultCode.substring(0, 1).equalsIgnoreCase("B")) {
            return FaultDescription.INTERIOR_SAFETY;
        }
        else if (faultCode.substring(0, 1).equalsIgnoreCase("U")) {
            return FaultDescription.VEHICLE_COM_NETWORK;
        }
        else {
            return FaultDescription.UNKNOWN;
        }
    }


    public enum FaultDescription {
        UNKNOWN,
        ENGINE_GEARBOX,
        BRAKING_STEERING,
        INTERIOR_SAFETY,
        VEHICLE_COM_NETWORK,
    }
}
