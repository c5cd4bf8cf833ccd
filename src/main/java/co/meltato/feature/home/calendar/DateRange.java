/*
 * Abstract contract for a calendar range: subclasses map list positions to days and limits, and
 * map a day back to its position. The constructor fixes the outer bounds at 200 years on either
 * side of today.
 */
package co.meltato.feature.home.calendar;

import org.joda.time.DateTime;

public abstract class DateRange {

    public abstract DateTime getLowerLimit(int position);
    public abstract DateTime getUpperLimit(int position);
    public abstract int indexOf(CalendarDay date);
    public abstract CalendarDay getItem(int position);
    public abstract int getCount();

    public CalendarDay minDate = null;
    public CalendarDay maxDate = null;

    private static final int UPPER_LIMIT = 200;
    private static final int LOWER_LIMIT = 200;

    protected DateRange() {
        final CalendarDay today = CalendarDay.today();
        if (minDate == null) {
            // For today in year Y this gives the same month and day in year Y - 200; maxDate below
            // uses Y + 200.
            minDate = CalendarDay.from(today.getYear() - LOWER_LIMIT, today.getMonth(), today.getDay());
        }
        if (maxDate == null) {
            maxDate = CalendarDay.from(today.getYear() + UPPER_LIMIT, today.getMonth(), today.getDay());
        }
    }
}
