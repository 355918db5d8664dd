/*
 * Checks DateFormatHelper's English date, time-ago and duration text; the default Joda zone is
 * pinned to UTC+10 around each test so that local days differ from the UTC inputs.
 */
package com.lantalio.connectedcar.helpers.ui;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public class DateFormatHelperTest {
    /**
     * A fixed offset has no daylight-saving shifts, so midnight plus or minus some minutes stays
     * predictable.
     */
    private static final DateTimeZone LOCAL = DateTimeZone.forOffsetHours(10);
    private DateTimeZone previous;
    private Resources resources;

    @Before
    public void setUp() {
        // Kept so restoreZone can put back the JVM-wide default for later tests.
        previous = DateTimeZone.getDefault();
        DateTimeZone.setDefault(LOCAL);
        resources = RuntimeEnvironment.getApplication().getResources();
    }

    @After
    public void restoreZone() {
        DateTimeZone.setDefault(previous);
    }

    /** The callers pass UTC times; the day and time shown are the device's. */
    private static DateTime utc(DateTime local) {
        return local.withZone(DateTimeZone.UTC);
    }

    @Test
    public void todayAndYesterdayAreNamedInTheLocalZoneOtherDaysDated() {
        DateTime midnight = DateTime.now(LOCAL).withTimeAtStartOfDay();

        // 00:30 at UTC+10 is 14:30 UTC the day before, so the result must be judged by the local
        // day.
        assertEquals("00:30 today", DateFormatHelper.formatDate(resources, utc(midnight.plusMinutes(30))));
        assertEquals("23:45 yesterday", DateFormatHelper.formatDate(resources, utc(midnight.minusMinutes(15))));
        // Noon keeps the time two days back away from any day boundary.
        DateTime twoDaysAgo = midnight.minusDays(2).plusHours(12);
        assertEquals("12:00 - " + twoDaysAgo.toString("dd/MM/yyyy"), DateFormatHelper.formatDate(resources, utc(twoDaysAgo)));
    }

    @Test
    public void timesAgoAndDurationsReadInWords() {
        DateTime now = DateTime.now(DateTimeZone.UTC);
        // The extra 10 seconds, plus run time, still read as 5 minutes: partial minutes are
        // dropped.
        assertEquals("5 minutes ago", DateFormatHelper.formatTimeAgo(resources, now.minusMinutes(5).minusSeconds(10)));
        assertEquals("3 hours ago", DateFormatHelper.formatTimeAgo(resources, now.minusHours(3)));

        assertEquals("1 hour and 35 minutes", DateFormatHelper.formatDuration(resources, Duration.standardMinutes(95)));
    }
}
