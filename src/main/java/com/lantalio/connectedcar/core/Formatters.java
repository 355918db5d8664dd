package com.lantalio.connectedcar.core;

import org.joda.time.DateTime;

import java.text.DecimalFormat;

/**
 * Shared formatters for dashboard values.
 */
public final class Formatters {

    /**
     * Formats a value for display.
     */
    public interface Formatter<T> {
        String format(T value);
    }

    /** Date and time, as {@link DateFormatter} gives them. */
    public static final Formatter<DateTime> dateFormatter = DateFormatter::format;

    /** Battery voltage with one decimal, e.g. "12.6". */
    public static final DecimalFormat voltageFormat = new DecimalFormat("0.0");

    private Formatters() {
    }
}
