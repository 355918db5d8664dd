package com.lantalio.connectedcar.api.models.data;

public class ProductStatus {
    public ProductStatus() {
    }

    

    @com.e.a.f(a = "vehicleStatus")
      public String[] vehicleStatus = null;

    @com.e.a.f(a = "productStatus")
      public String productStatus = null;
}
