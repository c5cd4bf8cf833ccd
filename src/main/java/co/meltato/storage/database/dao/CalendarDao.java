/*
 * Storage operations for calendars grouped by team: single or bulk insert, deletion by team or by
 * id, and a per-team read.
 */
package co.meltato.storage.database.dao;

import co.meltato.storage.database.entity.StoredCalendar;

import java.util.List;

public interface CalendarDao {
    void insert(List<StoredCalendar> calendar);

    void insert(StoredCalendar calendar);

    void deleteForTeam(int teamId);

    void delete(int id);

    List<StoredCalendar> getCalendars(int teamId);
}
