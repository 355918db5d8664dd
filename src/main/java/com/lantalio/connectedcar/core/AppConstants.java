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
    public static final DateTimeFormatter DATE_TIME_FORMAT = DateTimeFormat.forPattern("HH:mm' - 'dd/MM/yyyy");
    public static final DateTimeFormatter TIME_FORMAT = DateTimeFormat.forPattern("HH:mm");
    public static final DateTimeFormatter MONTH_FORMAT = DateTimeFormat.forPattern("MMM");
    public static final DateTimeFormatter DEFAULT_FORMAT = DateTimeFormat.mediumDateTime();
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*?[A-Z])(?=.*?[0-9]).{8,}$");

    public static final Pattern EMAIL_PATTERN = Patterns.EMAIL_ADDRESS;

    public static final DecimalFormat ONE_DECIMAL_FORMAT = new DecimalFormat("#.#");
    public static final DecimalFormat TWO_DECIMAL_FORMAT = new DecimalFormat("#.##", new DecimalFormatSymbols(new Locale("en")));
    public static final DecimalFormat WHOLE_NUMBER_FORMAT = new DecimalFormat("#");

    public static final LocalTime MIDNIGHT = new LocalTime(0,0,0);
    public static final LocalTime NOON = new LocalTime(12,0,0);
    public static final LocalTime EVENING = new LocalTime(18,0,0);
}
