/*
 * A device record: identifiers, status strings, model and type, a connection flag, and both a last
 * known GeoPoint location and a PostalAddress.
 */
package com.lantalio.connectedcar.api.models.data;

public class Device2 {
    public Device2() {
    }

    

    @com.squareup.moshi.Json(name = "id")
      public String id = null;

    @com.squareup.moshi.Json(name = "status")
      public String status = null;

    @com.squareup.moshi.Json(name = "deviceType")
      public String deviceType = null;

    @com.squareup.moshi.Json(name = "deviceSerialNumber")
      public String deviceSerialNumber = null;

    @com.squareup.moshi.Json(name = "bluetoothPasswordStatus")
      public String bluetoothPasswordStatus = null;

    /**
     * GeoPoint carries location and reported timestamps, which Coordinates lacks.
     */
    @com.squareup.moshi.Json(name = "lastKnownLocation")
      public GeoPoint lastKnownLocation = null;

    @com.squareup.moshi.Json(name = "address")
      public PostalAddress address = null;

    @com.squareup.moshi.Json(name = "imei")
      public String imei = null;

    @com.squareup.moshi.Json(name = "deviceModel")
      public String deviceModel = null;

    /**
     * Boxed Boolean, so null means the payload gave no connection state, distinct from false.
     */
    @com.squareup.moshi.Json(name = "isConnected")
      public Boolean isConnected = null;
}
