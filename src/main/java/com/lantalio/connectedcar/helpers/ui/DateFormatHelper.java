package com.lantalio.connectedcar.helpers.ui;

import android.content.res.Resources;
import android.text.format.DateUtils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.helpers.utils.DurationFormatter;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.Duration;
import org.joda.time.LocalDate;

/**
 * Formats times for display in the device's time zone.
 */
public final class DateFormatHelper {

    private DateFormatHelper() {
    }

    /**
     * The time with "today" or "yesterday" for those two days, otherwise the date and time.
     */
    public static String formatDate(Resources resources, DateTime dateTime) {
        DateTime localTime = dateTime.withZone(DateTimeZone.getDefault());
        LocalDate today = DateTime.now(DateTimeZone.getDefault()).toLocalDate();
        LocalDate day = localTime.toLocalDate();

        String dayWord;
        if (today.equals(day)) {
            dayWord = resources.getString(R.string.today);
        } else if (Days.daysBetween(day, today).getDays() == 1) {
            dayWord = resources.getString(R.string.yesterday);
        } else {
            return AppConstants.DATE_TIME_FORMAT.print(localTime);
        }
        return resources.getString(R.string.faults_time_relative, AppConstants.TIME_FORMAT.print(localTime), dayWord);
    }

    /**
     * How long ago the time was, e.g. "5 minutes ago".
     */
    public static String formatTimeAgo(Resources resources, DateTime dateTime) {
        return DateUtils.getRelativeTimeSpanString(dateTime.getMillis(), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * The duration in hours and minutes, as {@link DurationFormatter} gives it.
     */
    public static String formatDuration(Resources resources, Duration duration) {
        return DurationFormatter.getInstance(resources).format(duration.toPeriod());
    }
}
