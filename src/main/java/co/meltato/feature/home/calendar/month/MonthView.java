/*
 * Fills a month page with a fixed grid of six weeks of seven days, adding 42 consecutive days from
 * the given calendar. The 42-day span matches the one used for a month page's upper limit.
 */
package co.meltato.feature.home.calendar.month;

import android.content.Context;

import co.meltato.feature.home.calendar.CalendarDay;
import co.meltato.feature.home.calendar.CalendarPageView;

import java.util.Calendar;

public class MonthView extends CalendarPageView {

    public MonthView(Context context,
                     CalendarDay firstDayOfMonth,
                     int firstDayOfWeek, CalendarDay selectedDate) {
        super(context, firstDayOfMonth, firstDayOfWeek, selectedDate);
    }

    @Override
    protected void buildDayViews(Calendar calendar) {
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 7; j++) {
                final CalendarDay day = CalendarDay.from(calendar);
                addDay(day);

                calendar.add(Calendar.DATE, 1);
            }
        }
    }
}
