/*
 * Pager adapter whose pages are MonthView grids. Each page is built from the first day the
 * adapter's getItem gives for its position, plus the current selected day. An existing view maps
 * back to its position by passing the first day of its displayed month to the range's month index.
 * The type check tells the base adapter which objects are its pages.
 */
package co.meltato.feature.home.calendar.month;

import android.content.Context;

import androidx.annotation.NonNull;

import co.meltato.feature.home.calendar.CalendarDay;
import co.meltato.feature.home.calendar.CalendarPagerAdapter;
import co.meltato.feature.home.calendar.callbacks.DateSelectionListener;

/**
 * A pager adapter for the month view.
 */
public class MonthPagerAdapter extends CalendarPagerAdapter<MonthView> {

	public MonthPagerAdapter(@NonNull Context context, int firstDayOfWeek, @NonNull MonthRange range, @NonNull DateSelectionListener dateSelectionListener) {
        super(context, firstDayOfWeek, range, dateSelectionListener);
	}

    @Override
    protected MonthView createView(int position, CalendarDay calendarDay) {
        return new MonthView(context, getItem(position), firstDayOfWeek, calendarDay) ;
    }

    @Override
    protected int indexOf(@NonNull MonthView view) {
        CalendarDay firstDayOfDisplayedMonth = view.getFirstDayOfDisplayedMonth();
        return range.indexOf(firstDayOfDisplayedMonth);
    }

    @Override
    protected boolean isInstanceOfView(@NonNull Object object) {
        return object instanceof MonthView;
    }
}
