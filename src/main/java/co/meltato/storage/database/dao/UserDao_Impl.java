/*
 * Writes and reads users in the users table through Room, synchronously on the calling thread.
 * Both inserts share one INSERT OR REPLACE adapter, run inside a transaction and return the new
 * row ids. getUser runs a one-argument query, maps at most one row to a User, and returns null
 * when nothing matches.
 */
package co.meltato.storage.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.meltato.model.user.User;

import java.util.List;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfUser;
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 4 follow the column list id, name, email, image. A clash on a unique or
        // primary key replaces the existing row.
        return "INSERT OR REPLACE INTO `users`(`id`,`name`,`email`,`image`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.id);
        // Name, email and image are nullable strings. Each is bound as SQL NULL when absent.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.email == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.email);
        }
        if (value.image == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.image);
        }
      }
    };
  }

  @Override
  public long[] insert(List<User> users) {
    __db.beginTransaction();
    try {
      // Returns one row id per user, in list order. The array is returned only after the
      // transaction is marked successful, and endTransaction still runs in finally.
      long[] _result = __insertionAdapterOfUser.insertAndReturnIdsArray(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(User user) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User getUser(int userId) {
    // The integer id is compared with LIKE. LIMIT 1 means at most one row is read, even if several
    // match.
    final String _sql = "SELECT * FROM users WHERE id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final User _result;
      // An empty cursor yields null instead of an exception, so callers must check for null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result = new User(_tmpId,_tmpName,_tmpEmail,_tmpImage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released. Both happen even when column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
