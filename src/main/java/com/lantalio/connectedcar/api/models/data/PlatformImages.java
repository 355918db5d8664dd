/*
 * Holds only the android set of ImagePaths for one badge state.
 */
package com.lantalio.connectedcar.api.models.data;

public class PlatformImages {
    public PlatformImages() {
    }

    
    
    @com.squareup.moshi.Json(name = "android")
      public ImagePaths android = null;
}
