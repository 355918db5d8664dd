/*
 * Retrofit call that fetches one device by id, returned as a data wrapper around a list. The extra
 * query options are appended as given, without percent-encoding.
 */
package com.lantalio.connectedcar.api.service;

import com.lantalio.connectedcar.api.models.data.Device2;
import com.lantalio.connectedcar.api.responses.DataResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface DeviceService {

    @GET("devices/{deviceId}")
    Call<DataResponse<List<Device2>>> getDevice(
            @Path("deviceId") String deviceId,
            @QueryMap(encoded=true) Map<String,String> options
    );
}
