/*
 * Stores and loads teams through Room's RoomDatabase against the synced_teams table. Both inserts
 * go through one insertion adapter that writes with INSERT OR REPLACE, and each runs inside its
 * own transaction. delete reuses a single shared compiled statement, which it acquires and
 * releases around a transaction. getAll binds the owner id right away but waits to query until the
 * returned Single is subscribed, and it maps each cursor row to a StoredTeam.
 */
package co.meltato.storage.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.meltato.storage.database.entity.StoredTeam;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TeamDao_Impl implements TeamDao {
  private final RoomDatabase __db;
  /**
   * Compiles the INSERT OR REPLACE once and binds a StoredTeam by position. A row that clashes on
   * a unique or primary key is replaced rather than raising an error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStoredTeam;
  private final SharedSQLiteStatement __preparedStmtOfDelete;
  public TeamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoredTeam = new EntityInsertionAdapter<StoredTeam>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `synced_teams`(`id`,`name`,`permissions`,`maxMemberCount`,`owner`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoredTeam value) {
        // Bind positions follow the createQuery column list: 1 id, 2 name, 3 permissions, 4
        // maxMemberCount, 5 ownerId into column owner. Name is the only field that may be bound as
        // NULL.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.permissions);
        stmt.bindLong(4, value.maxMemberCount);
        stmt.bindLong(5, value.ownerId);
      }
    };
    // A shared statement is compiled once and handed out by acquire. Every acquire must be matched
    // by a release so it can be reused.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM synced_teams WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<StoredTeam> teams) {
    // The transaction makes a list insert all-or-nothing. If any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows written so far.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoredTeam.insert(teams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(StoredTeam team) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoredTeam.insert(team);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(int teamId) {
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement goes back even when the delete fails. An id with no row simply deletes zero rows.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, teamId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Single<List<StoredTeam>> getAll(int ownerId) {
    final String _sql = "SELECT * FROM synced_teams WHERE owner = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerId);
    // fromCallable defers the query until subscription, so the caller chooses the thread. Every
    // subscription reruns the same bound statement.
    return Single.fromCallable(new Callable<List<StoredTeam>>() {
      @Override
      public List<StoredTeam> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPermissions = _cursor.getColumnIndexOrThrow("permissions");
          final int _cursorIndexOfMaxMemberCount = _cursor.getColumnIndexOrThrow("maxMemberCount");
          final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("owner");
          // The list is presized to the row count. An owner with no teams yields an empty list,
          // not an error.
          final List<StoredTeam> _result = new ArrayList<StoredTeam>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StoredTeam _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final int _tmpMaxMemberCount;
            _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
            final int _tmpOwnerId;
            _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
            // The constructor argument order (id, name, ownerId, permissions, maxMemberCount)
            // differs from the column order. Mixing them up would silently swap integer fields.
            _item = new StoredTeam(_tmpId,_tmpName,_tmpOwnerId,_tmpPermissions,_tmpMaxMemberCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
