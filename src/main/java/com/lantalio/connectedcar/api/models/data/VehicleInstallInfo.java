/*
 * Installation data for one vehicle: its images, a socket wireframe image and a DeviceInstallGuide
 * for each listed device.
 */
package com.lantalio.connectedcar.api.models.data;

import com.squareup.moshi.Json;

import java.util.List;

public class VehicleInstallInfo {
    @Json(name = "id")
    public String id = null;
    @Json(name = "vehicle_images")
    public List<String> vehicleImages = null;
    @Json(name = "socket_wireframe_image")
    public String socketWireframeImage = null;
    @Json(name = "devices")
    public List<DeviceInstallGuide> devices = null;
}
