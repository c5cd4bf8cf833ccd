/*
 * Implements PlanDao against the plans table of a Room database. insert binds a Plan's ten columns
 * inside a transaction and returns the new row id. getPlan runs synchronously on the calling
 * thread and reads at most one row. It rebuilds a Plan from that row, or returns null when the
 * table is empty. Strings may be null, and the three flags are stored as 1 or 0.
 */
package co.meltato.storage.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.meltato.model.billing.Plan;

@SuppressWarnings("unchecked")
public final class PlanDao_Impl implements PlanDao {
    private final RoomDatabase __db;

    /**
     * Binds each Plan into the ten-column INSERT below; insert is its only caller.
     */
    private final EntityInsertionAdapter __insertionAdapterOfPlan;

    public PlanDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPlan = new EntityInsertionAdapter<Plan>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a plan with an existing key overwrite the stored row, so saving
                // a newer plan replaces the old one.
                return "INSERT OR REPLACE INTO `plans`(`id`,`name`,`color`,`features`,`ownedSubscriptionFrequency`,`collaborative`,`free`,`image`,`expired`,`maxMemberCount`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Plan value) {
                stmt.bindLong(1, value.id);
                // name, features and image are the only nullable columns here, and each null is
                // bound as SQL NULL.
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                stmt.bindLong(3, value.color);
                if (value.features == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.features);
                }
                stmt.bindLong(5, value.ownedSubscriptionFrequency);
                // collaborative, free and expired are stored as 1 for true and 0 for false.
                final int _tmp;
                _tmp = value.collaborative ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.free ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                if (value.image == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.image);
                }
                final int _tmp_2;
                _tmp_2 = value.expired ? 1 : 0;
                stmt.bindLong(9, _tmp_2);
                stmt.bindLong(10, value.maxMemberCount);
            }
        };
    }

    @Override
    public long insert(Plan stored) {
        __db.beginTransaction();
        try {
            // Returns the row id of the inserted or replaced row; the transaction rolls it back if
            // the insert throws.
            long _result = __insertionAdapterOfPlan.insertAndReturnId(stored);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Plan getPlan() {
        // With LIMIT 1 and no ORDER BY, at most one row comes back, and which one is up to SQLite
        // if several exist.
        final String _sql = "SELECT * FROM plans LIMIT 1";
        // Zero argument slots, since the query takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
            final int _cursorIndexOfFeatures = _cursor.getColumnIndexOrThrow("features");
            final int _cursorIndexOfOwnedSubscriptionFrequency = _cursor.getColumnIndexOrThrow("ownedSubscriptionFrequency");
            final int _cursorIndexOfCollaborative = _cursor.getColumnIndexOrThrow("collaborative");
            final int _cursorIndexOfFree = _cursor.getColumnIndexOrThrow("free");
            final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
            final int _cursorIndexOfExpired = _cursor.getColumnIndexOrThrow("expired");
            final int _cursorIndexOfMaxMemberCount = _cursor.getColumnIndexOrThrow("maxMemberCount");
            final Plan _result;
            // An empty table skips the mapping and yields null, so callers must handle a missing
            // plan.
            if(_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpColor;
                _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                final String _tmpFeatures;
                _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
                final int _tmpOwnedSubscriptionFrequency;
                _tmpOwnedSubscriptionFrequency = _cursor.getInt(_cursorIndexOfOwnedSubscriptionFrequency);
                final boolean _tmpCollaborative;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCollaborative);
                // Any nonzero stored value becomes true, matching what bind writes; free and
                // expired follow the same rule.
                _tmpCollaborative = _tmp != 0;
                final boolean _tmpFree;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFree);
                _tmpFree = _tmp_1 != 0;
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                final boolean _tmpExpired;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfExpired);
                _tmpExpired = _tmp_2 != 0;
                final int _tmpMaxMemberCount;
                _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
                _result = new Plan(_tmpId,_tmpName,_tmpColor,_tmpFeatures,_tmpOwnedSubscriptionFrequency,_tmpCollaborative,_tmpFree,_tmpImage,_tmpExpired,_tmpMaxMemberCount);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released, even if a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
