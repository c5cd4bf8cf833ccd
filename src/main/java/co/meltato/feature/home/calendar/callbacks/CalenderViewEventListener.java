/*
 * Receives a calendar view's scroll state changes and month changes, each carrying the month's
 * lower and upper date-time limits.
 */
package co.meltato.feature.home.calendar.callbacks;

import co.meltato.feature.home.calendar.CalendarDay;

import org.joda.time.DateTime;

public interface CalenderViewEventListener {

    void onScrollStateChanged(int state);

    void onMonthChanged(
            final DateTime lowerLimit,
            final CalendarDay month,
            final DateTime upperLimit
    );
}
