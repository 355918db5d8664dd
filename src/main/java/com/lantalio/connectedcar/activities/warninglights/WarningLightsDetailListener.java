/*
 * Lets a warning light tile ask its host to show that light's details.
 */
package com.lantalio.connectedcar.activities.warninglights;

import com.lantalio.connectedcar.adapters.WarningLightsInfo;

public interface WarningLightsDetailListener {

    void showDetails(WarningLightsInfo info);

}
