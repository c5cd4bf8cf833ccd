/*
 * Maps month pages to calendar days. Positions count whole months from the minimum date, and both
 * ends of the range are snapped to the first of their month so the index math never depends on a
 * day. getItem and the private month lookup share a cache keyed by position. A page's limits span
 * the full six-week grid starting at its first displayed date.
 */
package co.meltato.feature.home.calendar.month;

import android.util.SparseArray;

import co.meltato.feature.home.calendar.CalendarDay;
import co.meltato.feature.home.calendar.DateRange;
import co.meltato.util.CalendarUtils;

import org.joda.time.DateTime;

/**
 * Class for finding what month certain days are in and where we should be
 *
 */
public class MonthRange extends DateRange {

	private final SparseArray<CalendarDay> dayCache = new SparseArray<>();
    private final int count;
	private final int firstDayOfWeek;

	public MonthRange(int firstDayOfWeek) {
		super();
		minDate = CalendarDay.from(minDate.getYear(), minDate.getMonth(), 1);
		maxDate = CalendarDay.from(maxDate.getYear(), maxDate.getMonth(), 1);
		// The last month's index plus one: a minimum of January 2020 and a maximum of March 2021
		// give 12 + 2 = 14, so 15 pages.
		count = indexOf(maxDate) + 1;
		this.firstDayOfWeek = firstDayOfWeek;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public int indexOf(CalendarDay day) {
		return (day.getYear() - minDate.getYear()) * 12 +
				(day.getMonth() - minDate.getMonth());
	}

	@Override
	public CalendarDay getItem(int position) {
		CalendarDay day = getFirstDayOfMonth(position);
		dayCache.put(position, day);
		return day;
	}

	@Override
	public DateTime getLowerLimit(int position) {
		CalendarDay firstDayOfMonth = getFirstDayOfMonth(position);
		CalendarDay firstDisplayedDate = CalendarDay.from(CalendarUtils.getFirstDisplayedDateForMonth(firstDayOfMonth, firstDayOfWeek));
		return CalendarUtils.getJoda(firstDisplayedDate);
	}

	@Override
	public DateTime getUpperLimit(int position) {
		int days = 7 * 6; // 7 days * 6 weeks per month
		return getLowerLimit(position).plusDays(days).minusMillis(1);
	}

	private CalendarDay getFirstDayOfMonth(int position) {
		CalendarDay day = dayCache.get(position);
		if (day != null) {
			return day;
		}

		int year = minDate.getYear() + position / 12;
		int month = minDate.getMonth() + position % 12;

		// Months run 0 to 11 here, so a sum past 11 rolls into the next year: start month 10 at
		// position 5 gives month 15, which becomes month 3 of the following year.
		if(month >= 12) {
			year++;
			month -= 12;
		}

		return CalendarDay.from(year, month, 1);
	}

}
