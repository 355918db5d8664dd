/*
 * Holds app-wide constants: fixed delays, Joda-Time date and time formatters, patterns for
 * checking passwords and email addresses, decimal number formats, and times of day that split the
 * day for trip labels. Many later fields are aliases that hold the same object as an earlier
 * field. So a formatter or number format reached under two names is one shared instance, and any
 * change made through one name shows through the others.
 */
package com.lantalio.connectedcar.core;

import android.util.Patterns;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

import org.joda.time.Duration;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class AppConstants {

    public static final Duration LONG_DELAY = Duration.millis(3000L);
    public static final Duration SHORT_DELAY = Duration.millis(2000L);
    /**
     * The quoted ' - ' is literal text, so the output is hour:minute in 24-hour form, a spaced
     * dash, then day/month/four-digit year.
     */
    public static final DateTimeFormatter DATE_TIME_FORMAT = DateTimeFormat.forPattern("HH:mm' - 'dd/MM/yyyy");
    public static final DateTimeFormatter TIME_FORMAT = DateTimeFormat.forPattern("HH:mm");
    public static final DateTimeFormatter MONTH_FORMAT = DateTimeFormat.forPattern("MMM");
    public static final DateTimeFormatter DEFAULT_FORMAT = DateTimeFormat.mediumDateTime();
    /**
     * Both lookaheads scan the whole input: one needs an uppercase ASCII letter and one needs a
     * digit. The .{8,} part then needs at least eight characters. For example, "abcdefg1" fails
     * because it has no capital letter, and "Abcdefg1" passes.
     */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*?[A-Z])(?=.*?[0-9]).{8,}$");

    public static final Pattern EMAIL_PATTERN = Patterns.EMAIL_ADDRESS;

    /**
     * "#.#" keeps at most one fraction digit and drops a zero fraction, so 12.34 gives "12.3" and
     * 12.0 gives "12". No symbols are passed, so the decimal separator follows the default locale.
     */
    public static final DecimalFormat ONE_DECIMAL_FORMAT = new DecimalFormat("#.#");
    /**
     * English symbols fix the separator to '.', so 3.14159 gives "3.14" in every device locale.
     */
    public static final DecimalFormat TWO_DECIMAL_FORMAT = new DecimalFormat("#.##", new DecimalFormatSymbols(new Locale("en")));
    /**
     * No fraction digits are printed, so 2.6 gives "3" under DecimalFormat's default half-even
     * rounding.
     */
    public static final DecimalFormat WHOLE_NUMBER_FORMAT = new DecimalFormat("#");

    public static final LocalTime MIDNIGHT = new LocalTime(0,0,0);
    public static final LocalTime NOON = new LocalTime(12,0,0);
    public static final LocalTime EVENING = new LocalTime(18,0,0);

    public static final Duration LAUNCHER_DELAY = LONG_DELAY;
    public static final Duration MINIMUM_PROGRESS_DURATION = SHORT_DELAY;

    public static final DateTimeFormatter DATE_FORMATTER = DateTimeFormat.forPattern("dd/MM/yyyy");
    public static final DateTimeFormatter TIME_FORMATTER = TIME_FORMAT;
    public static final DateTimeFormatter DATE_TIME_FORMATTER = DATE_TIME_FORMAT;

    /**
     * All four names point at the ONE_DECIMAL_FORMAT instance.
     */
    public static final DecimalFormat NUMBER_FORMAT = ONE_DECIMAL_FORMAT;
    public static final DecimalFormat DECIMAL_FORMAT = ONE_DECIMAL_FORMAT;
    public static final DecimalFormat DISTANCE_FORMAT = ONE_DECIMAL_FORMAT;
    public static final DecimalFormat distanceFormat = DISTANCE_FORMAT;

    // Trip title by time of day: from midnight up to noon the primary label, then up to the
    // evening the secondary label.
    public static final LocalTime PRIMARY_LABEL_START_DATE = MIDNIGHT;
    public static final LocalTime PRIMARY_LABEL_END_DATE = NOON;
    public static final LocalTime SECONDARY_LABEL_END_DATE = EVENING;
}
