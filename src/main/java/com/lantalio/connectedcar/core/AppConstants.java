package com.lantalio.connectedcar.core;

import android.util.Patterns;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

import org.a.a.h;
import org.a.a.p;
import org.a.a.e.a_2;
import org.a.a.e.b_2;

public final class AppConstants {

    public static final h LONG_DELAY = h.b(3000L);
    public static final h SHORT_DELAY = h.b(2000L);
    public static final b_2 DATE_TIME_FORMAT = a_2.a("HH:mm' - 'dd/MM/yyyy");
    public static final b_2 TIME_FORMAT = a_2.a("HH:mm");
    public static final b_2 MONTH_FORMAT = a_2.a("MMM");
    public static final b_2 DEFAULT_FORMAT = a_2.a();
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*?[A-Z])(?=.*?[0-9]).{8,}$");

    public static final Pattern EMAIL_PATTERN = Patterns.EMAIL_ADDRESS;

    public static final DecimalFormat ONE_DECIMAL_FORMAT = new DecimalFormat("#.#");
    public static final DecimalFormat TWO_DECIMAL_FORMAT = new DecimalFormat("#.##", new DecimalFormatSymbols(new Locale("en")));
    public static final DecimalFormat WHOLE_NUMBER_FORMAT = new DecimalFormat("#");

    public static final p MIDNIGHT = new p(0,0,0);
    public static final p NOON = new p(12,0,0);
    public static final p EVENING = new p(18,0,0);
}
