/*
 * Persists a connected device with its last known location and address as child rows. parseDto
 * builds an unsaved Device from the API object; saveWithChildren then writes the children before
 * the device so their references can be stored.
 */
package com.lantalio.connectedcar.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.lantalio.connectedcar.api.models.data.Device2;

import java.util.Date;

@Table(name = "devices")
public class Device extends Model {
    /**
     * Unique with REPLACE, so saving a device with an existing deviceId replaces that row.
     */
    @Column(name = "deviceId", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String deviceId;

    @Column(name = "deviceSerialNumber")
    public String deviceSerialNumber;

    @Column(name = "deviceModel")
    public String deviceModel;

    @Column(name = "lastKnownLocation", onDelete = Column.ForeignKeyAction.CASCADE, onUpdate = Column.ForeignKeyAction.CASCADE)
    public Location lastKnownLocation;

    @Column(name = "lastUpdated")
    public Date lastUpdatedDate;

    @Column(name = "address")
    public Address address;


    /**
     * Returns -1 without saving the device if either child save reports -1; a child saved before
     * that stays saved. Otherwise returns the device's own save result.
     */
    public Long saveWithChildren() {
        boolean hasErrors = false;

        if (this.lastKnownLocation != null && this.lastKnownLocation.save() == -1) {
            hasErrors = true;
        }

        if (this.address != null && this.address.save() == -1) {
            hasErrors = true;
        }

        if (hasErrors) {
            return -1L;
        } else {
            return this.save();
        }
    }


    public static Device parseDto(Device2 deviceDto) {
        if (deviceDto == null || deviceDto.id == null || deviceDto.id.isEmpty()) {
            return null;
        }

        Device device = new Device();
        device.deviceId = deviceDto.id;
        device.lastKnownLocation = Location.parseDto(deviceDto.lastKnownLocation);
        // The time of parsing, not a value from the API.
        device.lastUpdatedDate = new Date();
        device.address = Address.parseDto(deviceDto.address);
        device.deviceSerialNumber = deviceDto.deviceSerialNumber;
        device.deviceModel = deviceDto.deviceModel;
        return device;
    }
}
