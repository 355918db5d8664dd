/*
 * Turns a trip's start and end addresses into two display strings, using each end's suburb or else
 * its area code. When either end lacks both, it picks one of three injected labels by the time of
 * day the trip ended, read in the configured zone, and leaves the end string null.
 */
package com.lantalio.connectedcar.data.maps;

import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.data.models.Address;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;

/**
 * Utility class for mapping Address objects to UI strings.
 */
public class AddressMaps {
    /**
     * Labels used only when the addresses can't be; mapSettings is the zone in which the end time
     * is read.
     */
    private final String primaryLabel;
    private final String secondaryLabel;
    private final String fallbackLabel;
    private final DateTimeZone mapSettings;


    public AddressMaps(
            String primaryLabel,
            String secondaryLabel,
            String fallbackLabel,
            DateTimeZone mapSettings)
    {
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.fallbackLabel = fallbackLabel;
        this.mapSettings = mapSettings;
    }

    public MappingResult mapAddresses(
            Address actualStartAddress,
            Address actualEndAddress,
            DateTime endTimestamp)
    {
        // The instant stays the same and only its zone changes, so toLocalTime gives the
        // wall-clock time in mapSettings; a null timestamp leaves when null.
        LocalTime when = endTimestamp != null ? new DateTime(endTimestamp, DateTimeZone.UTC).withZone(this.mapSettings).toLocalTime() : null;

        // Both addresses need a suburb or area code; e.g. start suburb null with area code "2000"
        // and end suburb "Northside" gives ("2000", "Northside").
        if (actualStartAddress != null && actualEndAddress != null
                && (actualStartAddress.suburb != null || actualStartAddress.areaCode != null)
                && (actualEndAddress.suburb != null || actualEndAddress.areaCode != null))
        {
            String sourceAddress = actualStartAddress.suburb != null ? actualStartAddress.suburb : actualStartAddress.areaCode;
            String destinationAddress = actualEndAddress.suburb != null ? actualEndAddress.suburb : actualEndAddress.areaCode;
            return new MappingResult(sourceAddress, destinationAddress);

        } else if (when == null) {
            return new MappingResult(null, null);

        } else if (when.isEqual(AppConstants.PRIMARY_LABEL_START_DATE) ||
                (when.isAfter(AppConstants.PRIMARY_LABEL_START_DATE)
                        && when.isBefore(AppConstants.PRIMARY_LABEL_END_DATE)))
        {
            return new MappingResult(this.primaryLabel, null);

        } else if (when.isBefore(AppConstants.SECONDARY_LABEL_END_DATE)) {
            return new MappingResult(this.secondaryLabel, null);

        } else {
            return new MappingResult(this.fallbackLabel, null);
        }
    }


    public static class MappingResult {
        public final String startAddressData;
        public final String endAddressData;

        public MappingResult(String startAddressData, String endAddressData) {
            this.startAddressData = startAddressData;
            this.endAddressData = endAddressData;
        }
    }
}
