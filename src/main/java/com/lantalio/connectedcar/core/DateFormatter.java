package com.lantalio.connectedcar.core;

import org.joda.time.DateTime;

/**
 * Formats a date and time for display ("HH:mm - dd/MM/yyyy"), in the zone the DateTime carries.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(DateTime dateTime) {
        return AppConstants.DATE_TIME_FORMAT.print(dateTime);
    }
}
