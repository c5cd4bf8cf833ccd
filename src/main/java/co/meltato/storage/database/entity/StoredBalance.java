/*
 * Holds a Balance tied to a calendar id, under the table name "balances". One constructor copies
 * date, revenue and balance from an existing Balance; the other takes them directly.
 */
package co.meltato.storage.database.entity;

import co.meltato.model.calendar.Balance;

import org.joda.time.DateTime;

public class StoredBalance extends Balance {

    public static final String TABLE = "balances";

    public final int calendarId;

    public StoredBalance(Balance balance, int calendarId) {
        super(balance.date, balance.revenue, balance.balance);
        this.calendarId = calendarId;
    }

    public StoredBalance(DateTime date, double revenue, double balance, int calendarId) {
        super(date, revenue, balance);
        this.calendarId = calendarId;
    }
}
