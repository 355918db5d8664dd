package com.lantalio.connectedcar.api.models.data;

public class Device2 {
    public Device2() {
    }

    

    @com.e.a.f(a = "id")
      public String id = null;

    @com.e.a.f(a = "status")
      public String status = null;

    @com.e.a.f(a = "deviceType")
      public String deviceType = null;

    @com.e.a.f(a = "deviceSerialNumber")
      public String deviceSerialNumber = null;

    @com.e.a.f(a = "bluetoothPasswordStatus")
      public String bluetoothPasswordStatus = null;

    @com.e.a.f(a = "lastKnownLocation")
      public GeoPoint lastKnownLocation = null;

    @com.e.a.f(a = "address")
      public PostalAddress address = null;

    @com.e.a.f(a = "imei")
      public String imei = null;

    @com.e.a.f(a = "deviceModel")
      public String deviceModel = null;

    @com.e.a.f(a = "isConnected")
      public Boolean isConnected = null;
}
