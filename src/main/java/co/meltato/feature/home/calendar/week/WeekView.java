/*
 * One-week page: starting from the given calendar it adds seven consecutive days, advancing one
 * day after each, so the page covers exactly the week that begins at its first day.
 */
package co.meltato.feature.home.calendar.week;

import android.content.Context;

import co.meltato.feature.home.calendar.CalendarDay;
import co.meltato.feature.home.calendar.CalendarPageView;

import java.util.Calendar;

public class WeekView extends CalendarPageView {

    public WeekView(Context context, CalendarDay firstDayOfWeek, int firstDayOfWeekValue, CalendarDay selectedDate) {
        super(context, firstDayOfWeek, firstDayOfWeekValue, selectedDate);
    }

    @Override
    protected void buildDayViews(Calendar calendar) {
        for (int i = 0; i < 7; i++) {
            final CalendarDay day = CalendarDay.from(calendar);
            addDay(day);

            calendar.add(Calendar.DATE, 1);
        }
    }
}
