package co.meltato.feature.home.calendar.week;

import co.meltato.feature.home.calendar.CalendarDay;
import co.meltato.feature.home.calendar.DateRange;
import co.meltato.util.CalendarUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class WeekRange extends DateRange {

    private final int count;

    public WeekRange(int firstDayOfWeek) {
        super();
        // Moves minDate back to a Sunday when firstDayOfWeek is Joda's SUNDAY and to a Monday
        // otherwise, so every page starts on a week start.
        minDate = getFirstDayOfWeek(minDate, firstDayOfWeek == DateTimeConstants.SUNDAY ? Calendar.SUNDAY : Calendar.MONDAY);

        // The extra 1 includes the week that contains maxDate.
        count = weekNumberDifference(minDate, maxDate) + 1;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int indexOf(CalendarDay day) {
        return weekNumberDifference(minDate, day);
    }

    @Override
    public CalendarDay getItem(int index) {
        // Pages are exactly index * 7 calendar days after minDate, e.g. index 2 adds 14
        // days.
        Calendar calendar = Calendar.getInstance();
        minDate.copyTo(calendar);
        calendar.add(Calendar.DAY_OF_MONTH, index * 7);
        return CalendarDay.from(calendar);
    }

    @Override
    public DateTime getLowerLimit(int position) {
        CalendarDay itemDay = getItem(position);
        return CalendarUtils.getJoda(itemDay);
    }

    @Override
    public DateTime getUpperLimit(int position) {
        return getLowerLimit(position).plusDays(7).minusMillis(1);
    }

    private int weekNumberDifference(CalendarDay firstDay, CalendarDay lastDay) {
        // The DST offset of lastDay minus that of firstDay is added to the raw difference, so
        // spans crossing a DST switch still convert to whole days. Integer division then gives
        // full weeks, e.g. 20 days gives 2.
        long diff = lastDay.getDate().getTime() - firstDay.getDate().getTime();

        final int startDSTOffset = lastDay.getCalendar().get(Calendar.DST_OFFSET);
        final int endDSTOffset = firstDay.getCalendar().get(Calendar.DST_OFFSET);

        diff += (startDSTOffset - endDSTOffset);
        return (int) (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) / 7);
    }

    /**
     * Find the first day of the week for a particular day.
     *
     * @param day day to find the first day of the week for
     * @param firstDayOfWeek whether weeks start on sunday or monday.
     * @return the first day of the week for a particular day.
     */
    private CalendarDay getFirstDayOfWeek(CalendarDay day, int firstDayOfWeek) {
        Calendar calendar = Calendar.getInstance();

        day.copyTo(calendar);

        // Steps back one day at a time. It takes at most six steps, because DAY_OF_WEEK cycles
        // through seven values.
        while (calendar.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
            calendar.add(Calendar.DAY_OF_WEEK, -1);
        }

        return CalendarDay.from(calendar);
    }
}
