/*
 * Implements CalendarDao against the synced_calendars table of a Room database. Inserts and both
 * deletes each run in their own transaction. The deletes reuse shared prepared statements,
 * acquired before the transaction and released in finally. getCalendars runs its query
 * synchronously on the calling thread. It maps each row into a StoredCalendar, turning the integer
 * isDefault column back into a boolean. The pooled query and the cursor are freed once the read
 * finishes.
 */
package co.meltato.storage.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.meltato.storage.database.entity.StoredCalendar;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CalendarDao_Impl implements CalendarDao {
    private final RoomDatabase __db;

    /**
     * Shared by both insert overloads; it binds one StoredCalendar per row into the seven-column
     * INSERT below.
     */
    private final EntityInsertionAdapter __insertionAdapterOfStoredCalendar;

    private final SharedSQLiteStatement __preparedStmtOfDeleteForTeam;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public CalendarDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStoredCalendar = new EntityInsertionAdapter<StoredCalendar>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a calendar arriving again with the same key overwrite the stored
                // row, so repeated syncs update rows instead of failing.
                return "INSERT OR REPLACE INTO `synced_calendars`(`id`,`name`,`balance`,`permissions`,`isDefault`,`maxTransactionsPerDay`,`team`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StoredCalendar value) {
                stmt.bindLong(1, value.id);
                // A null name is bound as SQL NULL, since binding a null string directly is not
                // allowed.
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                stmt.bindDouble(3, value.balance);
                stmt.bindLong(4, value.permissions);
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 or 0.
                _tmp = value.isDefault ? 1 : 0;
                stmt.bindLong(5, _tmp);
                stmt.bindLong(6, value.maxTransactionsPerDay);
                stmt.bindLong(7, value.teamId);
            }
        };
        this.__preparedStmtOfDeleteForTeam = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM synced_calendars WHERE team = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM synced_calendars WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(List<StoredCalendar> calendar) {
        __db.beginTransaction();
        try {
            // The whole list goes in one transaction: one failing row rolls back all of it, and an
            // empty list commits nothing.
            __insertionAdapterOfStoredCalendar.insert(calendar);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(StoredCalendar calendar) {
        __db.beginTransaction();
        try {
            // Same transaction wrapper as the list form, so a single insert also commits or rolls
            // back on its own.
            __insertionAdapterOfStoredCalendar.insert(calendar);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteForTeam(int teamId) {
        // Taken from the shared pool; the finally block below must give it back even if the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForTeam.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // Removes every calendar of that team; a team with no calendars leaves the table
            // unchanged.
            _stmt.bindLong(_argIndex, teamId);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteForTeam.release(_stmt);
        }
    }

    @Override
    public void delete(int id) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public List<StoredCalendar> getCalendars(int teamId) {
        final String _sql = "SELECT * FROM synced_calendars WHERE team = ?";
        // The pooled query holds one argument slot, filled with the team id on the next line.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, teamId);
        // Runs synchronously on the calling thread and returns a fully built list, not a reactive
        // stream.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
            final int _cursorIndexOfPermissions = _cursor.getColumnIndexOrThrow("permissions");
            final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("isDefault");
            final int _cursorIndexOfMaxTransactionsPerDay = _cursor.getColumnIndexOrThrow("maxTransactionsPerDay");
            final int _cursorIndexOfTeamId = _cursor.getColumnIndexOrThrow("team");
            // Sized from the row count to avoid regrowing; a team with no calendars yields an
            // empty list, never null.
            final List<StoredCalendar> _result = new ArrayList<StoredCalendar>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StoredCalendar _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final double _tmpBalance;
                _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
                final int _tmpPermissions;
                _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
                final boolean _tmpIsDefault;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                // Any nonzero stored value reads as true, matching the 1 or 0 written by bind.
                _tmpIsDefault = _tmp != 0;
                final int _tmpTeamId;
                _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
                final int _tmpMaxTransactionsPerDay;
                _tmpMaxTransactionsPerDay = _cursor.getInt(_cursorIndexOfMaxTransactionsPerDay);
                _item = new StoredCalendar(_tmpId,_tmpName,_tmpBalance,_tmpPermissions,_tmpIsDefault,_tmpTeamId,_tmpMaxTransactionsPerDay);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor first, then returning the query to the pool, also happens when a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
