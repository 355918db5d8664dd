package com.lantalio.connectedcar.core.formatting;

import com.lantalio.connectedcar.core.AppConstants;

import org.joda.time.DateTime;

/**
 * Formats the month of a date ("MMM"), which the eco score title shows after the day of the
 * month and its ordinal suffix.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    public static String format(DateTime dateTime) {
        return AppConstants.MONTH_FORMAT.print(dateTime);
    }
}
