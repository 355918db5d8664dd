package com.lantalio.connectedcar.api.models.data;

import com.e.a.f;

import java.util.List;

public class VehicleInstallInfo {
    @f(a = "id")
    public String id = null;
    @f(a = "vehicle_images")
    public List<String> vehicleImages = null;
    @f(a = "socket_wireframe_image")
    public String socketWireframeImage = null;
    @f(a = "devices")
    public List<DeviceInstallGuide> devices = null;
}
