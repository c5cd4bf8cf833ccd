/*
 * Implements BalanceDao against the balances table of a Room database. Each write runs inside its
 * own transaction. Inserts bind every StoredBalance through one insertion adapter. The two deletes
 * reuse shared prepared statements, each acquired before its transaction and released after it
 * ends. getBalances binds its query right away but runs it only when the returned Single is
 * subscribed. It then maps each cursor row back into a StoredBalance, turning the stored
 * milliseconds into a DateTime through Converters.
 */
package co.meltato.storage.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.meltato.storage.database.converter.Converters;
import co.meltato.storage.database.entity.StoredBalance;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings("unchecked")
public final class BalanceDao_Impl implements BalanceDao {
    private final RoomDatabase __db;

    /**
     * Holds the INSERT statement and the per-entity binding; insert feeds it a whole list in one
     * pass.
     */
    private final EntityInsertionAdapter __insertionAdapterOfStoredBalance;

    /**
     * Shared statements are compiled once and handed out through acquire and release, so callers
     * must return them in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteFrom;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    public BalanceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStoredBalance = new EntityInsertionAdapter<StoredBalance>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that conflicts with an existing key overwrite it instead
                // of aborting the batch.
                return "INSERT OR REPLACE INTO `balances`(`date`,`revenue`,`balance`,`calendar`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StoredBalance value) {
                final Long _tmp;
                // The date is stored as epoch milliseconds, so a null date becomes SQL NULL rather
                // than zero.
                _tmp = Converters.millisFromDate(value.date);
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, _tmp);
                }
                stmt.bindDouble(2, value.revenue);
                stmt.bindDouble(3, value.balance);
                // Parameter positions 1 to 4 must follow the column order in the query above.
                stmt.bindLong(4, value.calendarId);
            }
        };
        this.__preparedStmtOfDeleteFrom = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM balances WHERE date >= ?";
                return _query;
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM balances";
                return _query;
            }
        };
    }

    @Override
    public long[] insert(List<StoredBalance> balances) {
        __db.beginTransaction();
        try {
            // Returns one row id per input element, in list order; an empty list gives an empty
            // array.
            long[] _result = __insertionAdapterOfStoredBalance.insertAndReturnIdsArray(balances);
            // If any row throws first, this is skipped and endTransaction rolls back the whole
            // batch, so nothing is partly inserted.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteFrom(long date) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFrom.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // The cutoff is epoch milliseconds and the comparison is inclusive. With date 1000,
            // rows at 1000 and 2000 are deleted and a row at 999 is kept.
            _stmt.bindLong(_argIndex, date);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction so the statement goes back to the pool whether
            // the delete succeeded or threw.
            __preparedStmtOfDeleteFrom.release(_stmt);
        }
    }

    @Override
    public void clear() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public Single<List<StoredBalance>> getBalances(int calendarId) {
        final String _sql = "SELECT * FROM balances WHERE calendar LIKE ?";
        // The pooled query has one argument slot and is bound now, before any subscription, so the
        // calendarId is fixed for the Single's lifetime.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, calendarId);
        // Nothing touches the database until subscription, and the read runs on whichever
        // scheduler the subscriber uses; every subscription reruns the same bound query.
        return Single.fromCallable(new Callable<List<StoredBalance>>() {
            @Override
            public List<StoredBalance> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Columns are looked up by name, so a schema lacking any of these columns
                    // throws before any row is read.
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
                    final int _cursorIndexOfRevenue = _cursor.getColumnIndexOrThrow("revenue");
                    final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
                    final int _cursorIndexOfCalendar = _cursor.getColumnIndexOrThrow("calendar");
                    final List<StoredBalance> _result = new ArrayList<StoredBalance>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final StoredBalance _item;
                        final DateTime _tmpDate;
                        final Long _tmp;
                        // A NULL date column is kept as null instead of being read as 0, which
                        // would become the 1970 epoch.
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfDate);
                        }
                        _tmpDate = Converters.dateFromMillis(_tmp);
                        final double _tmpRevenue;
                        _tmpRevenue = _cursor.getDouble(_cursorIndexOfRevenue);
                        final double _tmpBalance;
                        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
                        final int _tmpCalendarId;
                        _tmpCalendarId = _cursor.getInt(_cursorIndexOfCalendar);
                        _item = new StoredBalance(_tmpDate,_tmpRevenue,_tmpBalance,_tmpCalendarId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query stays bound while any subscription may still run, so it is returned to
                // the pool only when this callable is finalized.
                _statement.release();
            }
        });
    }
}
