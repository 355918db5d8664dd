package com.lantalio.connectedcar.data.maps;

import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.data.models.Address;

import org.a.a.b_2;
import org.a.a.f_2;
import org.a.a.p;

/**
 * Utility class for mapping Address objects to UI strings.
 */
public class AddressMaps {
    private final String primaryLabel;
    private final String secondaryLabel;
    private final String fallbackLabel;
    private final f_2 mapSettings;


    public AddressMaps(
            String primaryLabel,
            String secondaryLabel,
            String fallbackLabel,
            f_2 mapSettings)
    {
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.fallbackLabel = fallbackLabel;
        this.mapSettings = mapSettings;
    }

    public MappingResult mapAddresses(
            Address actualStartAddress,
            Address actualEndAddress,
            b_2 endTimestamp)
    {
        p when = endTimestamp != null ? new b_2(endTimestamp, f_2.a).b(this.mapSettings).e() : null;

        if (actualStartAddress != null && actualEndAddress != null
                && (actualStartAddress.suburb != null || actualStartAddress.areaCode != null)
                && (actualEndAddress.suburb != null || actualEndAddress.areaCode != null))
        {
            String sourceAddress = actualStartAddress.suburb != null ? actualStartAddress.suburb : actualStartAddress.areaCode;
            String destinationAddress = actualEndAddress.suburb != null ? actualEndAddress.suburb : actualEndAddress.areaCode;
            return new MappingResult(sourceAddress, destinationAddress);

        } else if (when == null) {
            return new MappingResult(null, null);

        } else if (when.d(AppConstants.PRIMARY_LABEL_START_DATE) ||
                (when.b(AppConstants.PRIMARY_LABEL_START_DATE)
                        && when.c(AppConstants.PRIMARY_LABEL_END_DATE)))
        {
            return new MappingResult(this.primaryLabel, null);

        } else if (when.c(AppConstants.SECONDARY_LABEL_END_DATE)) {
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
