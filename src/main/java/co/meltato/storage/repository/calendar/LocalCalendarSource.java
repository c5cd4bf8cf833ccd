/*
 * Stores calendars in the database under a team id, and deletes a calendar together with its
 * transactions, using DAOs taken from one Database. The methods call the DAOs directly rather than
 * returning Observables, so CalendarRepository runs them inside its own callbacks.
 */
package co.meltato.storage.repository.calendar;

import co.meltato.model.calendar.Calendar;
import co.meltato.storage.database.Database;
import co.meltato.storage.database.dao.CalendarDao;
import co.meltato.storage.database.dao.TransactionDao;
import co.meltato.storage.database.entity.StoredCalendar;

import javax.inject.Inject;

public class LocalCalendarSource {

    private final CalendarDao calendarDao;
    private final TransactionDao transactionDao;

    @Inject
    public LocalCalendarSource(Database database) {
        calendarDao = database.calendarDao();
        transactionDao = database.transactionDao();
    }

    public void insert(Calendar calendar, int teamId) {
        calendarDao.insert(new StoredCalendar(calendar, teamId));
    }

    /**
     * Removes the calendar row first, then its transactions; balance rows are not touched here.
     */
    public void delete(int calendarId) {
        calendarDao.delete(calendarId);
        transactionDao.deleteForCalendar(calendarId);
    }
}
