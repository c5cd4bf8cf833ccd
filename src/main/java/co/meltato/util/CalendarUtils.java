/*
 * Converts dates between the CalendarDay, java.util.Calendar and Joda DateTime forms and works out
 * ranges for a month view. Calendars from getInstance are cut to midnight, and
 * getFirstDisplayedDateForMonth uses one of them to find the first day shown in a month grid.
 */
package co.meltato.util;

import co.meltato.feature.home.calendar.CalendarDay;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class CalendarUtils {
    /**
     * Computed once when the class loads, so its date and zone stay those of that moment; only its
     * midnight time matters to getJoda.
     */
    private static final DateTime startOfToday = new DateTime().withTimeAtStartOfDay();

    public static DateTime getJoda(CalendarDay calendarDay) {
        // CalendarDay months count from 0 like Calendar, while Joda counts from 1, so March is 2
        // here and 3 in the result.
        return startOfToday.withDate(calendarDay.getYear(), calendarDay.getMonth() + 1, calendarDay.getDay());
    }

    public static DateTime getJoda(Calendar calendar) {
        return new DateTime().withDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).withTimeAtStartOfDay();
    }

    public static boolean isBetween(DateTime target, DateTime start, DateTime end) {
        // Shifting each bound by one millisecond makes both ends inclusive: a target equal to
        // start or to end counts as between.
        return target.isAfter(start.minusMillis(1)) && target.isBefore(end.plusMillis(1));
    }

    public static Calendar getFirstDisplayedDateForMonth(CalendarDay calendarDay, int firstDayOfWeek) {
        Calendar calendar = getInstance();
        // firstDayOfWeek is a Joda day-of-week value
        final boolean isSunday = firstDayOfWeek == DateTimeConstants.SUNDAY;
        calendar.setFirstDayOfWeek(isSunday ? Calendar.SUNDAY : Calendar.MONDAY);

        calendarDay.copyTo(calendar);
        // Example with Monday first (2): a Wednesday (4) gives -2, moving back two days; a Sunday
        // (1) gives 1, which becomes -6, moving back six days to the Monday before.
        int weekDay = calendar.getFirstDayOfWeek() - getDayOfWeek(calendar);
        boolean desiredFirst = weekDay <= 0;
        weekDay = desiredFirst ? weekDay : weekDay - 7;

        calendar.add(Calendar.DATE, weekDay);
        return calendar;
    }

    public static Calendar getInstance(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // With the same calendar as source and target this strips the time of day: the date is
        // read first, then clear and set leave 00:00:00.000.
        copyDateTo(calendar, calendar);
        return calendar;
    }

    public static Calendar getInstance() {
        Calendar calendar = Calendar.getInstance();
        copyDateTo(calendar, calendar);

        return calendar;
    }

    private static void copyDateTo(Calendar source, Calendar target) {
        final int YY = getYear(source);
        final int MM = getMonth(source);
        final int DD = getDay(source);
        target.clear();

        //Must set this last since set(Y,M,D) smears HH:MM:SS.MS
        target.set(YY, MM, DD);
    }

    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    public static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH);
    }

    public static int getDay(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    private static int getDayOfWeek(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static DateTime getDateWithCurrentTime(DateTime target) {
        DateTime now = DateTime.now();
        // Keeps the current time of day and zone but takes year, month and day from target.
        return now.withDate(target.getYear(), target.getMonthOfYear(), target.getDayOfMonth());
    }
}
