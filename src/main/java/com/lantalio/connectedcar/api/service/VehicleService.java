/*
 * Retrofit calls on one vehicle: a fetch, a patch with a seed body, and two sub-resource reads
 * whose filters, sort and page size are fixed in the path template. The fault-code read asks for
 * up to 10000 confirmed, current faults in one page. The pid read asks for only the newest type 2F
 * record, so neither read needs paging.
 */
package com.lantalio.connectedcar.api.service;

import com.lantalio.connectedcar.api.models.data.DeviceEvent;
import com.lantalio.connectedcar.api.models.data.FaultRecord;
import com.lantalio.connectedcar.api.models.data.Vehicle2;
import com.lantalio.connectedcar.api.models.data.VehicleSeed;
import com.lantalio.connectedcar.api.responses.DataResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface VehicleService {

    /**
     * The option map values are appended without encoding, so callers must make them URL-safe.
     */
    @GET("vehicles/{vehicleId}")
    Call<Vehicle2> getVehicle(
            @Path("vehicleId") String vehicleId,
            @QueryMap(encoded=true) Map<String,String> options);

    @PATCH("vehicles/{vehicleId}")
    Call<Void> updateVehicle(@Path("vehicleId") String vehicleId,
                             @Body VehicleSeed vehicleSeed);

    /**
     * Fetches fault codes currently active for the vehicle
     */
    @GET("vehicles/{vehicleId}/dtcs?filter.faultType=confirmed&filter.isCurrent=true&page[limit]=10000&sort=reportedTimestamp")
    Call<DataResponse<List<FaultRecord>>> getVehicleDtcs(@Path("vehicleId") String vehicleId, @QueryMap(encoded=true) Map<String, String> options);

    /**
     * Fetches the most recent pid of type 2F for a vehicle
     */
    @GET("vehicles/{vehicleId}/pids?filter.type=2F&order=desc&sort=reportedTimestamp&page[limit]=1")
    Call<DataResponse<List<DeviceEvent>>> getVehiclePids(@Path("vehicleId") String vehicleId);
}
