/*
 * Checks that DateFormatter prints the time, then day/month/year, in the zone the DateTime itself
 * carries.
 */
package com.lantalio.connectedcar.core;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

public class DateFormatterTest {

    @Test
    public void printsTimeThenDayMonthYearInTheDateTimesOwnZone() {
        DateTime utc = new DateTime(2019, 3, 5, 21, 4, DateTimeZone.UTC);

        assertEquals("21:04 - 05/03/2019", DateFormatter.format(utc));
        // 21:04 UTC plus 5:45 comes to 26:49, which rolls over to 02:49 on the next day.
        assertEquals("02:49 - 06/03/2019", DateFormatter.format(utc.withZone(DateTimeZone.forOffsetHoursMinutes(5, 45))));
    }
}
