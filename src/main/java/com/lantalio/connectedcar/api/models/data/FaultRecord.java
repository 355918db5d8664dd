package com.lantalio.connectedcar.api.models.data;

import com.e.a.f;

import java.util.Date;

public class FaultRecord {
    @f(a = "id")
    public String id = null;
    @f(a = "reportedTimestamp")
    public Date reportedTimestamp = null;
    @f(a = "deviceTimestamp")
    public Date deviceTimestamp = null;
    @f(a = "code")
    public String code = null;
    @f(a = "classCode")
    public String classCode = null;
    @f(a = "classDescription")
    public String classDescription = null;
    @f(a = "description")
    public String description = null;
    @f(a = "extendedDescription")
    public String extendedDescription = null;
    @f(a = "recommendationCode")
    public String recommendationCode = null;
    @f(a = "recommendationDescription")
    public String recommendationDescription = null;
    @f(a = "faultType")
    public String faultType = null;
    @f(a = "faultNumber")
    public String faultNumber = null;
    @f(a = "mismatched")
    public Boolean mismatched = null;
    @f(a = "firstReportedTimestamp")
    public Date firstReportedTimestamp = null;
    @f(a = "tripId")
    public String tripId = null;
    @f(a = "deviceId")
    public String deviceId = null;
    @f(a = "isCurrent")
    public Boolean isCurrent = null;
    @f(a = "firstReportedOdometer")
    public Double firstReportedOdometer = null;
}
