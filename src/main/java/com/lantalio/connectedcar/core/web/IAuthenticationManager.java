/*
 * The contract for deriving driver, vehicle and device identifiers from a session, returned
 * together as an immutable UserIdentifiers value.
 */
package com.lantalio.connectedcar.core.web;

import com.lantalio.connectedcar.core.data.models.ISession;

public interface IAuthenticationManager {
    IAuthenticationManager.UserIdentifiers resolveIdentifiers(ISession session);

    public class UserIdentifiers {
        public final String driverId;
        public final String vehicleId;
        public final String deviceId;

        /**
         * Nothing here checks for null, so any of the three identifiers may be null.
         */
        public UserIdentifiers(String driverId, String vehicleId, String deviceId) {
            this.driverId = driverId;
            this.vehicleId = vehicleId;
            this.deviceId = deviceId;
        }
    }
}
