package com.lantalio.connectedcar.api.models.data;

import com.e.a.f;

public class FuelPricing {
    @f(a = "petrol")
    public Double petrol = null;
    @f(a = "diesel")
    public Double diesel = null;
}
