package com.lantalio.connectedcar.api.models.data;

public class ImagePaths {
    
    @com.e.a.f(a = "mdpi")
    public String mdpi = null;
    @com.e.a.f(a = "hdpi")
    public String hdpi = null;
    @com.e.a.f(a = "xhdpi")
    public String xhdpi = null;
    @com.e.a.f(a = "xxhdpi")
    public String xxhdpi = null;
    @com.e.a.f(a = "xxxhdpi")
    public String xxxhdpi = null;
}
