/*
 * A single device's installation guide, as Moshi parses it. Each field is filled from the JSON key
 * named in its @Json annotation, and any key missing from the payload leaves its field null.
 */
package com.lantalio.connectedcar.api.models.data;

import com.squareup.moshi.Json;

import java.util.List;

public class DeviceInstallGuide {
    @Json(name = "model")
    public String model = null;
    @Json(name = "compatibility")
    public String compatibility = null;
    @Json(name = "installation_notes")
    public String installationNotes = null;
    /**
     * The steps keep the order of the JSON array.
     */
    @Json(name = "installation_steps")
    public List<InstallStep> installationSteps = null;
    @Json(name = "installed_image")
    public String installedImage = null;
    @Json(name = "installation_difficulty")
    public Integer installationDifficulty = null;
}
