/*
 * Implements CategoryDao against the synced_categories table of a Room database. The insert
 * overloads and both deletes each run in their own transaction. The deletes use shared prepared
 * statements that are acquired first and released in finally. Both reads run synchronously on the
 * calling thread. Each one binds a single integer, then maps rows into StoredCategory objects,
 * turning the three stored 1-or-0 flags back into booleans. The pooled query and the cursor are
 * freed after every read, also on failure.
 */
package co.meltato.storage.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.meltato.storage.database.entity.StoredCategory;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CategoryDao_Impl implements CategoryDao {
    private final RoomDatabase __db;

    /**
     * Used by both insert overloads; it writes the eight columns listed in its query.
     */
    private final EntityInsertionAdapter __insertionAdapterOfStoredCategory;

    /**
     * Compiled once and reused for each delete by id; acquire and release must always be paired.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Unlike delete, it takes no argument and empties the whole table, across every team.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStoredCategory = new EntityInsertionAdapter<StoredCategory>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an incoming category with an existing key overwrite the stored
                // one, so re-syncing updates rather than duplicates.
                return "INSERT OR REPLACE INTO `synced_categories`(`id`,`name`,`color`,`icon`,`isOther`,`balanceUpdate`,`transfer`,`team`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StoredCategory value) {
                stmt.bindLong(1, value.id);
                // A null name is bound as SQL NULL; every other column here is a primitive and
                // cannot be null.
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                stmt.bindLong(3, value.color);
                stmt.bindLong(4, value.icon);
                final int _tmp;
                // The three booleans are each stored as 1 or 0, at positions 5, 6 and 7.
                _tmp = value.isOther ? 1 : 0;
                stmt.bindLong(5, _tmp);
                final int _tmp_1;
                _tmp_1 = value.balanceUpdate ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.transfer ? 1 : 0;
                stmt.bindLong(7, _tmp_2);
                // The team column is what getAll filters on.
                stmt.bindLong(8, value.teamId);
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM synced_categories WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM synced_categories";
                return _query;
            }
        };
    }

    @Override
    public void insert(StoredCategory category) {
        __db.beginTransaction();
        try {
            // Wrapped in a transaction so a failing insert is rolled back instead of half applied.
            __insertionAdapterOfStoredCategory.insert(category);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(List<StoredCategory> category) {
        __db.beginTransaction();
        try {
            // The list is written in one transaction: a single failing row undoes the whole batch,
            // and an empty list commits nothing.
            __insertionAdapterOfStoredCategory.insert(category);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(int id) {
        // Taken from the shared pool; the finally block returns it even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // Deletes the row with this id; an unknown id deletes nothing and raises no error.
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        // Same acquire and release pattern as delete, but with nothing to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<StoredCategory> getAll(int teamId) {
        final String _sql = "SELECT * FROM synced_categories WHERE team LIKE ?";
        // Acquires a pooled query with one argument slot and fills it with the team id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, teamId);
        // Runs synchronously on the calling thread.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Columns are resolved by name once, before the loop; a missing column throws at once.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
            final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
            final int _cursorIndexOfIsOther = _cursor.getColumnIndexOrThrow("isOther");
            final int _cursorIndexOfBalanceUpdate = _cursor.getColumnIndexOrThrow("balanceUpdate");
            final int _cursorIndexOfTransfer = _cursor.getColumnIndexOrThrow("transfer");
            final int _cursorIndexOfTeamId = _cursor.getColumnIndexOrThrow("team");
            // A team with no categories gives an empty list, never null.
            final List<StoredCategory> _result = new ArrayList<StoredCategory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StoredCategory _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpColor;
                _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                final int _tmpIcon;
                _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
                final boolean _tmpIsOther;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOther);
                // Any nonzero stored value becomes true, matching the 1 or 0 written by bind; the
                // same rule covers the next two flags.
                _tmpIsOther = _tmp != 0;
                final boolean _tmpBalanceUpdate;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBalanceUpdate);
                _tmpBalanceUpdate = _tmp_1 != 0;
                final boolean _tmpTransfer;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfTransfer);
                _tmpTransfer = _tmp_2 != 0;
                final int _tmpTeamId;
                _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
                _item = new StoredCategory(_tmpId,_tmpName,_tmpColor,_tmpIcon,_tmpIsOther,_tmpBalanceUpdate,_tmpTransfer,_tmpTeamId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The query goes back to the pool only after the cursor is closed, on success and on
            // failure alike.
            _statement.release();
        }
    }

    @Override
    public List<StoredCategory> get(int id) {
        // LIMIT 1 caps the result, so the returned list holds zero or one category rather than a
        // single nullable value.
        final String _sql = "SELECT * FROM synced_categories WHERE id LIKE ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
            final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
            final int _cursorIndexOfIsOther = _cursor.getColumnIndexOrThrow("isOther");
            final int _cursorIndexOfBalanceUpdate = _cursor.getColumnIndexOrThrow("balanceUpdate");
            final int _cursorIndexOfTransfer = _cursor.getColumnIndexOrThrow("transfer");
            final int _cursorIndexOfTeamId = _cursor.getColumnIndexOrThrow("team");
            // Sized from the cursor count, which is at most 1 here.
            final List<StoredCategory> _result = new ArrayList<StoredCategory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StoredCategory _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpColor;
                _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                final int _tmpIcon;
                _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
                final boolean _tmpIsOther;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOther);
                _tmpIsOther = _tmp != 0;
                final boolean _tmpBalanceUpdate;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBalanceUpdate);
                _tmpBalanceUpdate = _tmp_1 != 0;
                final boolean _tmpTransfer;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfTransfer);
                _tmpTransfer = _tmp_2 != 0;
                final int _tmpTeamId;
                _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
                _item = new StoredCategory(_tmpId,_tmpName,_tmpColor,_tmpIcon,_tmpIsOther,_tmpBalanceUpdate,_tmpTransfer,_tmpTeamId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released in finally, so a failed column lookup still returns the pooled query.
            _statement.release();
        }
    }
}
