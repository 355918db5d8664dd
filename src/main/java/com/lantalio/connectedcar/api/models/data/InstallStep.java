package com.lantalio.connectedcar.api.models.data;

import com.e.a.f;

public class InstallStep {
    @f(a = "text")
    public String text = null;
    @f(a = "image")
    public String image = null;
}
