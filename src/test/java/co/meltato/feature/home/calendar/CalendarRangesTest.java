/*
 * Checks the date bounds of a month page and a week page, each with Monday and then Sunday as the
 * first day of the week. indexOf maps a day to its page, and getItem gives the day that keys the
 * page. getLowerLimit and getUpperLimit give the first instant and the last millisecond shown.
 */
package co.meltato.feature.home.calendar;

import static org.junit.Assert.assertEquals;

import co.meltato.feature.home.calendar.month.MonthRange;
import co.meltato.feature.home.calendar.week.WeekRange;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A month page shows whole weeks, a week page the week of the selected day. */
@RunWith(RobolectricTestRunner.class)
public class CalendarRangesTest {

    // Thursday 17 December 2026; the month starts on a Tuesday and ends on a Thursday.
    private final CalendarDay selected = CalendarDay.from(2026, Calendar.DECEMBER, 17);

    @Test
    public void monthPageShowsSixWholeWeeksAroundTheMonth() {
        MonthRange mondayFirst = new MonthRange(DateTimeConstants.MONDAY);
        int page = mondayFirst.indexOf(selected);

        // java.util.Calendar months start at 0 and Joda's start at 1, so Calendar.DECEMBER here
        // matches month 12 in the DateTime lines, where 11 means November. The month page is keyed
        // by the month's first day.
        assertEquals(CalendarDay.from(2026, Calendar.DECEMBER, 1), mondayFirst.getItem(page));
        // December 2026 runs from Tuesday the 1st to Thursday the 31st. Monday-first, the grid
        // begins on Monday 30 November. The 42 days from there end on Sunday 10 January, one week
        // beyond the five that hold the month.
        assertEquals(new DateTime(2026, 11, 30, 0, 0), mondayFirst.getLowerLimit(page));
        assertEquals(new DateTime(2027, 1, 10, 23, 59, 59, 999), mondayFirst.getUpperLimit(page));

        MonthRange sundayFirst = new MonthRange(DateTimeConstants.SUNDAY);
        // Sunday-first, the grid begins one day earlier, on Sunday 29 November.
        assertEquals(new DateTime(2026, 11, 29, 0, 0), sundayFirst.getLowerLimit(sundayFirst.indexOf(selected)));
    }

    @Test
    public void weekPageShowsTheWeekOfTheSelectedDay() {
        WeekRange mondayFirst = new WeekRange(DateTimeConstants.MONDAY);
        int page = mondayFirst.indexOf(selected);

        // Monday-first, Thursday 17 December falls in the week from Monday the 14th to Sunday the
        // 20th.
        assertEquals(CalendarDay.from(2026, Calendar.DECEMBER, 14), mondayFirst.getItem(page));
        assertEquals(new DateTime(2026, 12, 14, 0, 0), mondayFirst.getLowerLimit(page));
        assertEquals(new DateTime(2026, 12, 20, 23, 59, 59, 999), mondayFirst.getUpperLimit(page));
        // The following Monday is on the next page.
        assertEquals(page + 1, mondayFirst.indexOf(CalendarDay.from(2026, Calendar.DECEMBER, 21)));

        WeekRange sundayFirst = new WeekRange(DateTimeConstants.SUNDAY);
        // Sunday-first, the same Thursday's week starts on Sunday 13 December.
        assertEquals(CalendarDay.from(2026, Calendar.DECEMBER, 13), sundayFirst.getItem(sundayFirst.indexOf(selected)));
    }
}
