/*
 * The resources that describe one dashboard warning light: its title, its description, its icon
 * and the links (link text to URI) shown with the description.
 */
package com.lantalio.connectedcar.adapters;

import java.io.Serializable;
import java.util.HashMap;

public class WarningLightsInfo implements Serializable {

    public final int titleResId;
    public final int descriptionResId;
    public final int iconResId;
    public final HashMap<String, String> links;

    public WarningLightsInfo(int titleResId, int descriptionResId, int iconResId, HashMap<String, String> links) {
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.iconResId = iconResId;
        this.links = links;
    }
}
