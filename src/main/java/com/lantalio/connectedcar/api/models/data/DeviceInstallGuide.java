package com.lantalio.connectedcar.api.models.data;

import com.e.a.f;

import java.util.List;

public class DeviceInstallGuide {
    @f(a = "model")
    public String model = null;
    @f(a = "compatibility")
    public String compatibility = null;
    @f(a = "installation_notes")
    public String installationNotes = null;
    @f(a = "installation_steps")
    public List<InstallStep> installationSteps = null;
    @f(a = "installed_image")
    public String installedImage = null;
    @f(a = "installation_difficulty")
    public Integer installationDifficulty = null;
}
