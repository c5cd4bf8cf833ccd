package co.meltato.feature.home.calendar;

import co.meltato.util.CalendarUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * An immutable calendar day: year, month and day of month, with the month zero-based as in
 * {@link Calendar} (0 is January). CalendarUtils.getJoda turns it into a Joda DateTime at the
 * start of the day.
 */
public final class CalendarDay {

    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay today() {
        return from(CalendarUtils.getInstance());
    }

    /**
     * @param month zero-based, as in {@link Calendar#MONTH}
     */
    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    /**
     * The day the calendar is on; its time of day is ignored.
     */
    public static CalendarDay from(Calendar calendar) {
        return new CalendarDay(
                CalendarUtils.getYear(calendar),
                CalendarUtils.getMonth(calendar),
                CalendarUtils.getDay(calendar));
    }

    /**
     * The day the date falls on in the default time zone.
     */
    public static CalendarDay from(Date date) {
        return from(CalendarUtils.getInstance(date));
    }

    public int getYear() {
        return year;
    }

    /**
     * Zero-based month, as in {@link Calendar#MONTH}.
     */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * Midnight at the start of this day in the default time zone.
     */
    public Date getDate() {
        return getCalendar().getTime();
    }

    /**
     * A new calendar set to midnight at the start of this day.
     */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        copyTo(calendar);
        return calendar;
    }

    /**
     * Sets the calendar to midnight at the start of this day. Its first day of week and time zone
     * are kept.
     */
    public void copyTo(Calendar calendar) {
        calendar.clear();
        calendar.set(year, month, day);
    }

    public boolean isBefore(CalendarDay other) {
        if (year != other.year) {
            return year < other.year;
        }
        if (month != other.month) {
            return month < other.month;
        }
        return day < other.day;
    }

    public boolean isAfter(CalendarDay other) {
        return other.isBefore(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CalendarDay that = (CalendarDay) o;

        return year == that.year && month == that.month && day == that.day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }
}
