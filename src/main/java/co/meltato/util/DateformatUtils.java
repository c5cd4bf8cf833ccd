/*
 * Formats Joda DateTime values and millisecond timestamps as month, year, dashboard and chart
 * labels. Each pattern is one shared SimpleDateFormat, built once at class load with the default
 * locale and time zone.
 */
package co.meltato.util;

import co.meltato.storage.database.converter.Converters;

import java.text.SimpleDateFormat;

import org.joda.time.DateTime;

public class DateformatUtils {
    private static final SimpleDateFormat monthSimpleDateFormat = new SimpleDateFormat("MMMM");
    private static final SimpleDateFormat yearSimpleDateFormat = new SimpleDateFormat("yyyy");
    private static final SimpleDateFormat dashboardDateFormat = new SimpleDateFormat("d MMM yyyy");
    private static final SimpleDateFormat chartMonthlyDateFormat = new SimpleDateFormat("MMM d");
    private static final SimpleDateFormat chartYearlyDateFormat = new SimpleDateFormat("MMM yyyy");

    public static String getMonthStringFromCalendar(DateTime dateTime) {
        return monthSimpleDateFormat.format(dateTime.toDate());
    }

    public static String getYearStringFromCalendar(DateTime dateTime) {
        return yearSimpleDateFormat.format(dateTime.toDate());
    }

    public static String getDashboardDateFormat(DateTime dateTime) {
        return dashboardDateFormat.format(dateTime.toDate());
    }

    public static String getChartDateFormat(Float dateMillis, Boolean monthly) {
        // Monthly charts get "MMM d" labels, yearly ones "MMM yyyy".
        SimpleDateFormat format = monthly ? chartMonthlyDateFormat : chartYearlyDateFormat;
        // DateFormat.format(Object) accepts a Number and uses its long value as epoch
        // milliseconds, so any fraction in dateMillis is dropped.
        return format.format(dateMillis);
    }

    public static String getDateFromMillisString(Long millis) {
        // Same "d MMM yyyy" pattern as getDashboardDateFormat, applied to the DateTime that
        // Converters builds from the millis.
        return dashboardDateFormat.format(Converters.dateFromMillis(millis).toDate());
    }

    public static DateTime getDateFromMillisDateTime(Long millis) {
        return Converters.dateFromMillis(millis);
    }
}
