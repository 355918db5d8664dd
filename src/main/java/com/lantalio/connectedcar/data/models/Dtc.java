/*
 * Stores diagnostic trouble codes against a vehicle. parseDto keeps a fault record only if it has
 * a code, is flagged current and has fault type exactly "confirmed"; anything else gives null, so
 * callers can skip it.
 */
package com.lantalio.connectedcar.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.lantalio.connectedcar.api.models.data.FaultRecord;

import java.util.Date;

@Table(name = "dtc")
public class Dtc extends Model {
    public static final String TYPE_EMPTY = "DTC_EMPTY";
    public static final String TYPE_WARNINGLIGHTS = "DTC_WARNINGLIGHTS";
    /**
     * Compared case-sensitively, so "Confirmed" is rejected.
     */
    private static final String CONFIRMED_FAULT_TYPE = "confirmed";

    /**
     * Cascading foreign key: deleting or re-keying the vehicle row deletes or updates its trouble
     * codes too.
     */
    @Column(name = "vehicle", onDelete = Column.ForeignKeyAction.CASCADE, onUpdate = Column.ForeignKeyAction.CASCADE)
    public Vehicle vehicle;

    @Column(name = "code")
    public String code;

    @Column(name = "classDescription")
    public String classDescription;

    @Column(name = "description")
    public String description;

    @Column(name = "extendedDescription")
    public String extendedDescription;

    @Column(name = "recommendationDescription")
    public String recommendationDescription;

    @Column(name = "reportedTimestamp")
    public Date reportedTimestamp;

    @Column(name = "recommendationCode")
    public String recommendationCode;


    static public Dtc parseDto(FaultRecord faultRecordDto, Vehicle vehicle) {
        if (faultRecordDto == null || faultRecordDto.code == null || faultRecordDto.code.isEmpty()) {
            return null;
        }

        // A null isCurrent counts as not current.
        if (faultRecordDto.isCurrent == null || !faultRecordDto.isCurrent) {
            return null;
        }

        if (faultRecordDto.faultType == null || !CONFIRMED_FAULT_TYPE.equals(faultRecordDto.faultType)) {
            return null;
        }

        // The returned row is not saved here; the caller decides when to persist it.
        Dtc dtc = new Dtc();
        dtc.vehicle = vehicle;
        dtc.code = faultRecordDto.code;
        dtc.classDescription = faultRecordDto.classDescription;
        dtc.description = faultRecordDto.description;
        dtc.extendedDescription = faultRecordDto.extendedDescription;
        dtc.recommendationDescription = faultRecordDto.recommendationDescription;
        dtc.reportedTimestamp = faultRecordDto.reportedTimestamp;
        dtc.recommendationCode = faultRecordDto.recommendationCode;

        return dtc;
    }
}
