/*
 * Holds a Calendar together with its team id, under the table name "synced_calendars". It is built
 * either by copying an existing Calendar's fields or from raw column values.
 */
package co.meltato.storage.database.entity;

import co.meltato.model.calendar.Calendar;

public class StoredCalendar extends Calendar {

    public static final String TABLE = "synced_calendars";

    public final int teamId;


    public StoredCalendar(Calendar calendar, int teamId) {
        super(calendar.id, calendar.name, calendar.balance, calendar.permissions, calendar.isDefault, calendar.maxTransactionsPerDay);
        this.teamId = teamId;
    }

    /**
     * teamId comes before maxTransactionsPerDay in this constructor's parameters, but
     * maxTransactionsPerDay is passed last to the superclass.
     */
    public StoredCalendar(int id, String name, double balance, int permissions, boolean isDefault, int teamId, int maxTransactionsPerDay) {
        super(id, name, balance, permissions, isDefault, maxTransactionsPerDay);
        this.teamId = teamId;
    }
}
