package com.lantalio.connectedcar.api.models.data;

public class PlatformImages {
    public PlatformImages() {
    }

    
    
    @com.e.a.f(a = "android")
      public ImagePaths android = null;
}
