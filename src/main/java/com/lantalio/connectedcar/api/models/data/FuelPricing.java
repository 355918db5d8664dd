/*
 * Petrol and diesel prices; either is null when its key is absent.
 */
package com.lantalio.connectedcar.api.models.data;

import com.squareup.moshi.Json;

public class FuelPricing {
    @Json(name = "petrol")
    public Double petrol = null;
    @Json(name = "diesel")
    public Double diesel = null;
}
