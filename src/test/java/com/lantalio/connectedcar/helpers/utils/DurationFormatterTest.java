/*
 * Checks the en-GB wording DurationFormatter gives periods: hours and minutes only, with seconds
 * left out.
 */
package com.lantalio.connectedcar.helpers.utils;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.joda.time.Period;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public class DurationFormatterTest {

    @Test
    public void showsHoursAndMinutesInWordsAndDropsSeconds() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        DurationFormatter formatter = DurationFormatter.getInstance(resources);

        // Period(1, 5, 59, 0) is 1 h 5 min 59 s; the seconds are dropped, not rounded up to 6
        // minutes.
        assertEquals("1 hour and 5 minutes", formatter.format(new Period(1, 5, 59, 0)));
        assertEquals("1 hour and 35 minutes", formatter.format(Period.minutes(95)));
        // A day is written as 24 hours rather than as days.
        assertEquals("24 hours and 30 minutes", formatter.format(Period.days(1).plusMinutes(30)));
        // With no whole hour, only minutes show.
        assertEquals("42 minutes", formatter.format(Period.minutes(42).plusSeconds(30)));
    }
}
