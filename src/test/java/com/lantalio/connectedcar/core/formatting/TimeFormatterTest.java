/*
 * Checks that TimeFormatter yields only the short month name under the UK locale. The default
 * locale is restored in finally so that later tests keep theirs.
 */
package com.lantalio.connectedcar.core.formatting;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

import java.util.Locale;

public class TimeFormatterTest {

    @Test
    public void printsTheShortMonthName() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.UK);
        try {
            // The last half hour of one month and the first minute of another each give their own
            // month in UTC.
            assertEquals("Mar", TimeFormatter.format(new DateTime(2019, 3, 31, 23, 30, DateTimeZone.UTC)));
            assertEquals("Dec", TimeFormatter.format(new DateTime(2019, 12, 1, 0, 0, DateTimeZone.UTC)));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
