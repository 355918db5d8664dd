package com.lantalio.connectedcar.helpers.utils;

import android.content.res.Resources;

import org.joda.time.DurationFieldType;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.PeriodFormat;
import org.joda.time.format.PeriodFormatter;

import java.util.Calendar;

/**
 * Formats lengths of time in hours and minutes, in words of the resources' locale (e.g.
 * "1 hour and 5 minutes"); seconds are dropped.
 *
 * It also keeps the date range of the last trip export, which the export form offers again.
 */
public class DurationFormatter {

    private static final PeriodType HOURS_AND_MINUTES = PeriodType.forFields(
            new DurationFieldType[]{DurationFieldType.hours(), DurationFieldType.minutes()});

    private static Calendar fromCalendar;
    private static Calendar toCalendar;

    private final PeriodFormatter formatter;

    private DurationFormatter(PeriodFormatter formatter) {
        this.formatter = formatter;
    }

    public static DurationFormatter getInstance(Resources resources) {
        return new DurationFormatter(PeriodFormat.wordBased(resources.getConfiguration().locale));
    }

    public String format(Period period) {
        return formatter.print(new Period(period.toStandardDuration().getMillis(), HOURS_AND_MINUTES));
    }

    /**
     * The start of the last export range, or now if none was set.
     */
    public static Calendar defaultFromCalendar() {
        return fromCalendar != null ? fromCalendar : Calendar.getInstance();
    }

    /**
     * The end of the last export range, or now if none was set.
     */
    public static Calendar defaultToCalendar() {
        return toCalendar != null ? toCalendar : Calendar.getInstance();
    }

    public static void setFromCalendar(Calendar calendar) {
        fromCalendar = calendar;
    }

    public static void setToCalendar(Calendar calendar) {
        toCalendar = calendar;
    }
}
