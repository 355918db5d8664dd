/*
 * Retrofit call that fetches the product status.
 */
package com.lantalio.connectedcar.api.service;

import com.lantalio.connectedcar.api.models.data.ProductStatus;

import retrofit2.Call;
import retrofit2.http.GET;

public interface StatusService {

    @GET("status")
    Call<ProductStatus> getStatus();
}
