/*
 * Pairs a headline stats entry with its graph series and range key; isEmpty is true when the
 * headline entry or any of its five scores is missing, regardless of distance, fuel or the graph
 * list.
 */
package com.lantalio.connectedcar.data.models;

import java.util.List;

public class DriverStats {
    public DriverStat mainModel;
    public List<DriverStat> graphModel;
    public String statsPeriod;

    public boolean isEmpty() {
        return mainModel == null || mainModel.ecoScore == null || mainModel.speedScore == null
                || mainModel.idlingScore == null || mainModel.decelerationScore == null
                || mainModel.accelerationScore == null;
    }
}
