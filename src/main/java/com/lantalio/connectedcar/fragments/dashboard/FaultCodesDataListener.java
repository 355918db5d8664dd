/*
 * Callbacks through which the fault list learns of a newly selected device or vehicle, or of a
 * data-loading error.
 */
package com.lantalio.connectedcar.fragments.dashboard;

import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.types.ApiErrorType;

public interface FaultCodesDataListener {
	void onDeviceSelected(Device selectedDevice);

	void onVehicleSelected(Vehicle selectedVehicle);

	void onDataError(ApiErrorType errorType);
}
