/*
 * Completes a new session by asking the server for account details and the session's device, then
 * saves it. authenticate blocks on two synchronous Retrofit calls: the account details fill the
 * session's fields, and the device lookup by the session's device id supplies the serial number.
 * Non-2xx results of the first call are reported on the promise with a mapped error code. Every
 * other failure returns false and leaves the promise to the caller. initialize must run with a
 * non-null provider first, because authenticate uses both services directly.
 */
package com.lantalio.connectedcar.api.authenticationmanager;

import android.database.sqlite.SQLiteException;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.models.VehicleLookupRequest;
import com.lantalio.connectedcar.api.models.data.Device2;
import com.lantalio.connectedcar.api.responses.DataResponse;
import com.lantalio.connectedcar.api.service.AuthService;
import com.lantalio.connectedcar.api.service.DeviceService;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.ErrorInformation;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.data.types.OAuthError;
import com.lantalio.connectedcar.api.AuthenticationManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RemoteSessionAuthenticator implements SessionAuthenticator {

    private AuthService authService;
    private DeviceService queryDeviceService;

    @Override
    public void initialize(RetrofitProvider retrofit) {

        if (retrofit != null) {
            authService = retrofit.createService(AuthService.class);
            queryDeviceService = retrofit.createService(DeviceService.class);
        }

    }

    @Override
    public boolean authenticate(Session session, TypedResultPromise<AuthenticationManager.AuthenticationResult, ErrorInformation> promise) {

        try {
            // execute() blocks, so this must run off the main thread, as the AsyncTask in the
            // token callback does.
            Response<VehicleLookupRequest> vehicleResponse = authService.getAccountDetails().execute();
            if (!vehicleResponse.isSuccessful()) {
                // Status mapping: 400 gives NO_CONTRACT_ERROR, 403 gives
                // NO_CONNECTEDCAR_PRODUCT_ERROR, and any other non-2xx code, such as 401 or 500,
                // gives SERVER_ERROR.
                if (vehicleResponse.code() == 400) {
                    if (promise != null) {
                        promise.fail(new ErrorInformation(OAuthError.NO_CONTRACT_ERROR.toString(), null));
                    }
                } else if (vehicleResponse.code() == 403) {
                    if (promise != null) {
                        promise.fail(new ErrorInformation(OAuthError.NO_CONNECTEDCAR_PRODUCT_ERROR.toString(), null));
                    }
                } else {
                    if (promise != null) {
                        promise.fail(new ErrorInformation(OAuthError.SERVER_ERROR.toString(), null));
                    }
                }
                return false;
            }

            VehicleLookupRequest vehicleLookupDto = vehicleResponse.body();
            if (vehicleLookupDto == null) {
                return false;
            }

            // Convert to session
            session.setValuesFrom(vehicleLookupDto);

            // No query parameters are sent.
            HashMap<String, String> params = new HashMap<>(0);
            Call<DataResponse<List<Device2>>> call = queryDeviceService.getDevice(session.getDeviceId(), params);
            Response<DataResponse<List<Device2>>> response = call.execute();

            if (response == null || response.body() == null || response.body().data == null) {
                return false;
            } else if (response.body().data.isEmpty()) {
                return false;
            }

            // Only the first device in the list is used.
            Device device = Device.parseDto(response.body().data.get(0));
            if (device == null) {
                return false;
            }

            // Update device serial number
            session.setDeviceSerialNo(device.deviceSerialNumber);

        } catch (IOException e) {
            // An IOException from either call returns false without touching the promise.
            return false;
        }

        // If save throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls back; the finally block also runs on the false return.
        ActiveAndroid.beginTransaction();
        try {
            session.save();
            ActiveAndroid.setTransactionSuccessful();
        } catch (SQLiteException e) {
            return false;
        } finally {
            ActiveAndroid.endTransaction();
        }

        return true;
    }
}
