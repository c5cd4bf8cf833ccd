/*
 * Pager adapter whose pages are single-week WeekView rows, each built from the adapter's first day
 * for its position and the current selected day. A view maps back to its position by passing the
 * week start it was built with, read through the first-displayed-day getter, to the range's index
 * lookup. The type check identifies its pages.
 */
package co.meltato.feature.home.calendar.week;

import android.content.Context;

import androidx.annotation.NonNull;

import co.meltato.feature.home.calendar.CalendarDay;
import co.meltato.feature.home.calendar.CalendarPagerAdapter;
import co.meltato.feature.home.calendar.callbacks.DateSelectionListener;

public class WeekPagerAdapter extends CalendarPagerAdapter<WeekView> {

    public WeekPagerAdapter(@NonNull Context context, int firstDayOfWeek, @NonNull WeekRange range, @NonNull DateSelectionListener dateSelectionListener) {
        super(context, firstDayOfWeek, range, dateSelectionListener);
    }

    @NonNull
    @Override
    protected WeekView createView(int position, CalendarDay calendarDay) {
        return new WeekView(context, getItem(position), firstDayOfWeek, calendarDay);
    }

    @Override
    protected int indexOf(@NonNull WeekView view) {
        CalendarDay firstDayOfDisplayedWeek = view.getFirstDayOfDisplayedMonth();
        return range.indexOf(firstDayOfDisplayedWeek);
    }

    @Override
    protected boolean isInstanceOfView(@NonNull Object object) {
        return object instanceof WeekView;
    }

}
