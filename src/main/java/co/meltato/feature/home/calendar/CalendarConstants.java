package co.meltato.feature.home.calendar;

/** Constants related to the display elements of the calendar month views */
public class CalendarConstants {

    /** Default number of days in a week */
    public static final int DAYS_IN_WEEK = 7;

    /** Default number of visible weeks in a month */
    public static final int WEEKS_IN_PAGE = 6;
}
