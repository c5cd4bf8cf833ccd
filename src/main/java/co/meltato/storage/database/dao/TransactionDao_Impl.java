/*
 * Saves StoredTransaction rows in the transactions table and reads them back, using one
 * RoomDatabase handle that every method shares. Writes go through an insert-or-replace adapter, a
 * deletion adapter matched on stored_id, or one of four reusable shared statements. Each write
 * runs inside its own begin / mark-successful / end transaction, so a failure part way through
 * leaves nothing applied. Reads bind their arguments into a pooled RoomSQLiteQuery and map every
 * column of each cursor row into a new StoredTransaction. The synchronous reads close the cursor
 * and release the query in a finally block. The date-range read with an end bound returns an
 * RxJava Single that runs its query only when subscribed.
 */
package co.meltato.storage.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.meltato.storage.database.converter.Converters;
import co.meltato.storage.database.entity.transaction.StoredTransaction;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Implements TransactionDao over the RoomDatabase passed to the constructor. Each adapter and
 * statement field is built once and reused on every later call, so one instance serves all reads
 * and writes for that database.
 */
@SuppressWarnings("unchecked")
public final class TransactionDao_Impl implements TransactionDao {
  /**
   * Database handle behind every transaction, shared statement and query in this class. All
   * methods go through it rather than opening connections of their own.
   */
  private final RoomDatabase __db;

  /**
   * Writes one full row of 24 bound columns. The INSERT OR REPLACE form means a row that hits a
   * uniqueness conflict replaces the stored row instead of failing the insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStoredTransaction;

  /**
   * Deletes rows matching each entity's stored_id, not its id column. Of the shown methods, only
   * delete(List) uses it.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfStoredTransaction;

  /**
   * Rewrites one category id to another across the whole table. Its two placeholders are bound as
   * new value first, then old value.
   */
  private final SharedSQLiteStatement __updateCategoryAdapterOfStoredTransaction;

  /**
   * Delete by stored_id, used by delete(String). It has the same WHERE clause as the deletion
   * adapter but is bound from a plain string instead of an entity.
   */
  private final SharedSQLiteStatement __deleteAdapterOfStoredTransaction;

  /**
   * Removes every row carrying one calendarId value.
   */
  private final SharedSQLiteStatement __deleteForCalendarAdapterOfStoredTransaction;

  /**
   * Empties the table. There is no WHERE clause, so every row is removed.
   */
  private final SharedSQLiteStatement __clearAdapterOfStoredTransaction;

  /**
   * Only stores the database and builds the adapter objects; no SQL runs here. Each createQuery
   * string is fetched later, when its adapter or statement is first used.
   */
  public TransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoredTransaction = new EntityInsertionAdapter<StoredTransaction>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 24 follow this column list, and bind below must use the same
        // order. Adding a column means changing this list, the placeholder count and every bind
        // index after the insertion point, as well as the column lookups in all readers.
        return "INSERT OR REPLACE INTO `transactions`(`id`,`template`,`type`,`value`,`label`,`confirmed`,`calendarId`,`date`,`description`,`source_calendar`,`destination_calendar`,`receipt_url`,`stored_id`,`category`,`owner`,`repeat_id`,`repeat_frequency`,`repeat_unit`,`repeat_has_ending`,`repeat_end_occurrence`,`repeat_end_date`,`repeat_index`,`autocategorized`,`synchronized`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoredTransaction value) {
        // Primitive fields bind directly. Reference-typed fields, the strings and the converted
        // dates, go through the null branches below, because a null has to be bound with bindNull.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.templateId);
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
        }
        stmt.bindDouble(4, value.value);
        if (value.note == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.note);
        }
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false. The readers turn any nonzero value
        // back into true.
        _tmp = value.confirmed ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.calendarId);
        final Long _tmp_1;
        // The date is stored as the long that Converters.millisFromDate returns, and a null result
        // becomes SQL NULL. A row with a NULL date can never satisfy the date >= or date <=
        // filters in the range queries, because comparisons with NULL are not true.
        _tmp_1 = Converters.millisFromDate(value.date);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.details == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.details);
        }
        // Calendar, category, owner and repeat ids are primitive ints, so they are always written
        // as numbers and never as NULL.
        stmt.bindLong(10, value.sourceCalendarId);
        stmt.bindLong(11, value.destinationCalendarId);
        if (value.receiptUrl == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.receiptUrl);
        }
        if (value.storedId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.storedId);
        }
        stmt.bindLong(14, value.categoryId);
        stmt.bindLong(15, value.ownerId);
        stmt.bindLong(16, value.repeatId);
        stmt.bindLong(17, value.repeatFrequency);
        if (value.repeatUnit == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.repeatUnit);
        }
        final int _tmp_2;
        _tmp_2 = value.repeatHasEnding ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        stmt.bindLong(20, value.repeatEndOccurrence);
        final Long _tmp_3;
        // The repeat end date uses the same long conversion and null handling as the date column
        // at index 8.
        _tmp_3 = Converters.millisFromDate(value.repeatEndDate);
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_3);
        }
        stmt.bindLong(22, value.repeatIndex);
        final int _tmp_4;
        _tmp_4 = value.autocategorized ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        final int _tmp_5;
        // synced maps to the synchronized column, which getUnsynchronized filters on. Writing
        // false here makes the row appear in that list; writing true keeps it out.
        _tmp_5 = value.synced ? 1 : 0;
        stmt.bindLong(24, _tmp_5);
      }
    };
    this.__deletionAdapterOfStoredTransaction = new EntityDeletionOrUpdateAdapter<StoredTransaction>(__db) {
      @Override
      public String createQuery() {
        // Matching is on stored_id alone, so every row sharing that stored_id is removed, whatever
        // its id.
        return "DELETE FROM `transactions` WHERE `stored_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoredTransaction value) {
        // A null storedId binds NULL. Since stored_id = NULL is never true in SQL, such an entity
        // deletes nothing.
        if (value.storedId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.storedId);
        }
      }
    };
    this.__updateCategoryAdapterOfStoredTransaction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Index 1 is the target category and index 2 is the source category. updateCategory binds
        // them in that order.
        final String _query = "UPDATE transactions SET category = ? WHERE category = ?";
        return _query;
      }
    };
    this.__deleteAdapterOfStoredTransaction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM transactions WHERE stored_id = ?";
        return _query;
      }
    };
    // Matches calendarId only. Rows that mention the calendar only in source_calendar or
    // destination_calendar are kept.
    this.__deleteForCalendarAdapterOfStoredTransaction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM transactions WHERE calendarId = ?";
        return _query;
      }
    };
    this.__clearAdapterOfStoredTransaction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table itself remains; only its rows are deleted.
        final String _query = "DELETE FROM transactions";
        return _query;
      }
    };
  }

  /**
   * Wraps a single insert in a transaction. If the adapter throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back.
   */
  @Override
  public void insert(StoredTransaction transaction) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoredTransaction.insert(transaction);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is always closed. It commits only if
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  /**
   * Writes all rows in one transaction, so either every item is stored or, if any insert throws,
   * none are. An empty list commits an empty transaction.
   */
  @Override
  public void insert(List<StoredTransaction> transactions) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoredTransaction.insert(transactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity by its stored_id inside one transaction. A failure on any element rolls
   * back the deletions already made for earlier elements.
   */
  @Override
  public void delete(List<StoredTransaction> transactions) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per list element. A duplicate stored_id in the list
      // deletes nothing the second time.
      __deletionAdapterOfStoredTransaction.handleMultiple(transactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Moves every row from categoryFromId to categoryToId. The bindings run opposite to the
   * parameter order because the SQL reads SET category = ? WHERE category = ?. For example,
   * updateCategory(3, 7) binds 7 then 3, so every row with category 3 becomes 7. Equal ids rewrite
   * the matching rows to the same value.
   */
  @Override
  public void updateCategory(int categoryFromId, int categoryToId) {
    // The shared statement is acquired before the transaction opens and released in finally after
    // endTransaction, so it is handed back only once it is no longer in use.
    final SupportSQLiteStatement _stmt = __updateCategoryAdapterOfStoredTransaction.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      long _tmp;
      _tmp = (long)(categoryToId);
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      long _tmp_1;
      _tmp_1 = (long)(categoryFromId);
      _stmt.bindLong(_argIndex, _tmp_1);
      // The affected-row count is discarded here, unlike in delete(String).
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateCategoryAdapterOfStoredTransaction.release(_stmt);
    }
  }

  /**
   * Returns the number of rows removed, or 0 when no row has this stored_id. A null id binds NULL,
   * so it also removes none.
   */
  @Override
  public int delete(String storedId) {
    final SupportSQLiteStatement _stmt = __deleteAdapterOfStoredTransaction.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (storedId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, storedId);
      }
      // The count is captured before setTransactionSuccessful. The value returns to the caller
      // only after finally has ended the transaction and released the statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deleteAdapterOfStoredTransaction.release(_stmt);
    }
  }

  /**
   * Follows the same acquire, transaction and release order as updateCategory. The int id widens
   * to long for binding.
   */
  @Override
  public void deleteForCalendar(int calendarId) {
    final SupportSQLiteStatement _stmt = __deleteForCalendarAdapterOfStoredTransaction.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      long _tmp;
      _tmp = (long)(calendarId);
      _stmt.bindLong(_argIndex, _tmp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteForCalendarAdapterOfStoredTransaction.release(_stmt);
    }
  }

  /**
   * Deletes every row in one transaction. A later read of any kind then returns an empty list or
   * null.
   */
  @Override
  public void clear() {
    final SupportSQLiteStatement _stmt = __clearAdapterOfStoredTransaction.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __clearAdapterOfStoredTransaction.release(_stmt);
    }
  }

  /**
   * Binds the query at call time but runs it only when the Single is subscribed, on the
   * subscribing thread. The range is inclusive at both ends: start 100 and end 200 returns rows
   * dated 100, 150 and 200 but not 201. If start is after end, no row can match.
   */
  @Override
  public Single<List<StoredTransaction>> get(long startTimestamp, long endTimestamp,
      int calendarId) {
    final String _sql = "SELECT * FROM transactions WHERE calendarId == ? AND date >= ? AND date <= ?";
    // Takes a pooled query with room for three arguments; the count must equal the number of
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, calendarId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTimestamp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTimestamp);
    // Each subscription calls this callable again and re-runs the same bound query, so
    // re-subscribing reflects later writes.
    return Single.fromCallable(new Callable<List<StoredTransaction>>() {
      @Override
      public List<StoredTransaction> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name once per query rather than once per row. A
          // missing column throws here, before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTemplateId = _cursor.getColumnIndexOrThrow("template");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
          final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("label");
          final int _cursorIndexOfConfirmed = _cursor.getColumnIndexOrThrow("confirmed");
          final int _cursorIndexOfCalendarId = _cursor.getColumnIndexOrThrow("calendarId");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfSourceCalendarId = _cursor.getColumnIndexOrThrow("source_calendar");
          final int _cursorIndexOfDestinationCalendarId = _cursor.getColumnIndexOrThrow("destination_calendar");
          final int _cursorIndexOfReceiptUrl = _cursor.getColumnIndexOrThrow("receipt_url");
          final int _cursorIndexOfStoredId = _cursor.getColumnIndexOrThrow("stored_id");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("owner");
          final int _cursorIndexOfRepeatId = _cursor.getColumnIndexOrThrow("repeat_id");
          final int _cursorIndexOfRepeatFrequency = _cursor.getColumnIndexOrThrow("repeat_frequency");
          final int _cursorIndexOfRepeatUnit = _cursor.getColumnIndexOrThrow("repeat_unit");
          final int _cursorIndexOfRepeatHasEnding = _cursor.getColumnIndexOrThrow("repeat_has_ending");
          final int _cursorIndexOfRepeatEndOccurrence = _cursor.getColumnIndexOrThrow("repeat_end_occurrence");
          final int _cursorIndexOfRepeatEndDate = _cursor.getColumnIndexOrThrow("repeat_end_date");
          final int _cursorIndexOfRepeatIndex = _cursor.getColumnIndexOrThrow("repeat_index");
          final int _cursorIndexOfAutocategorized = _cursor.getColumnIndexOrThrow("autocategorized");
          final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("synchronized");
          // getCount sizes the list up front, and the loop then adds exactly one item per row.
          final List<StoredTransaction> _result = new ArrayList<StoredTransaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StoredTransaction _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpTemplateId;
            _tmpTemplateId = _cursor.getInt(_cursorIndexOfTemplateId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final double _tmpValue;
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final boolean _tmpConfirmed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfConfirmed);
            // Any nonzero stored value, such as 1 or 2, reads as true; only 0 reads as false.
            _tmpConfirmed = _tmp != 0;
            final int _tmpCalendarId;
            _tmpCalendarId = _cursor.getInt(_cursorIndexOfCalendarId);
            final DateTime _tmpDate;
            final Long _tmp_1;
            // isNull is checked first so that a NULL date reaches the converter as a null Long
            // instead of as the number returned by getLong.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = Converters.dateFromMillis(_tmp_1);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final int _tmpSourceCalendarId;
            _tmpSourceCalendarId = _cursor.getInt(_cursorIndexOfSourceCalendarId);
            final int _tmpDestinationCalendarId;
            _tmpDestinationCalendarId = _cursor.getInt(_cursorIndexOfDestinationCalendarId);
            final String _tmpReceiptUrl;
            _tmpReceiptUrl = _cursor.getString(_cursorIndexOfReceiptUrl);
            final String _tmpStoredId;
            _tmpStoredId = _cursor.getString(_cursorIndexOfStoredId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmpOwnerId;
            _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
            final int _tmpRepeatId;
            _tmpRepeatId = _cursor.getInt(_cursorIndexOfRepeatId);
            final int _tmpRepeatFrequency;
            _tmpRepeatFrequency = _cursor.getInt(_cursorIndexOfRepeatFrequency);
            final String _tmpRepeatUnit;
            _tmpRepeatUnit = _cursor.getString(_cursorIndexOfRepeatUnit);
            final boolean _tmpRepeatHasEnding;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRepeatHasEnding);
            _tmpRepeatHasEnding = _tmp_2 != 0;
            final int _tmpRepeatEndOccurrence;
            _tmpRepeatEndOccurrence = _cursor.getInt(_cursorIndexOfRepeatEndOccurrence);
            final DateTime _tmpRepeatEndDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRepeatEndDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfRepeatEndDate);
            }
            _tmpRepeatEndDate = Converters.dateFromMillis(_tmp_3);
            final int _tmpRepeatIndex;
            _tmpRepeatIndex = _cursor.getInt(_cursorIndexOfRepeatIndex);
            final boolean _tmpAutocategorized;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAutocategorized);
            _tmpAutocategorized = _tmp_4 != 0;
            final boolean _tmpSynced;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_5 != 0;
            // The argument order differs from the column order: the receipt URL is passed last,
            // after the synced flag, not between the destination calendar and the stored id.
            // Editing this call must keep that order.
            _item = new StoredTransaction(_tmpId,_tmpTemplateId,_tmpType,_tmpValue,_tmpNote,_tmpConfirmed,_tmpCalendarId,_tmpDate,_tmpDetails,_tmpSourceCalendarId,_tmpDestinationCalendarId,_tmpStoredId,_tmpCategoryId,_tmpOwnerId,_tmpRepeatId,_tmpRepeatFrequency,_tmpRepeatUnit,_tmpRepeatHasEnding,_tmpRepeatEndOccurrence,_tmpRepeatEndDate,_tmpRepeatIndex,_tmpAutocategorized,_tmpSynced,_tmpReceiptUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup or conversion throws.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized, so it stays held for as
      // long as the Single keeps the callable reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous read with no upper bound. It returns this calendar's rows dated at or after
   * startTimestamp, so start 100 yields rows at 100 and at 5000 alike. It runs on the calling
   * thread.
   */
  @Override
  public List<StoredTransaction> get(long startTimestamp, int calendarId) {
    final String _sql = "SELECT * FROM transactions WHERE calendarId == ? AND date >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, calendarId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTimestamp);
    // Runs immediately, unlike the Single variant, so the cursor is open only for the span of this
    // call.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTemplateId = _cursor.getColumnIndexOrThrow("template");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfConfirmed = _cursor.getColumnIndexOrThrow("confirmed");
      final int _cursorIndexOfCalendarId = _cursor.getColumnIndexOrThrow("calendarId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfSourceCalendarId = _cursor.getColumnIndexOrThrow("source_calendar");
      final int _cursorIndexOfDestinationCalendarId = _cursor.getColumnIndexOrThrow("destination_calendar");
      final int _cursorIndexOfReceiptUrl = _cursor.getColumnIndexOrThrow("receipt_url");
      final int _cursorIndexOfStoredId = _cursor.getColumnIndexOrThrow("stored_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("owner");
      final int _cursorIndexOfRepeatId = _cursor.getColumnIndexOrThrow("repeat_id");
      final int _cursorIndexOfRepeatFrequency = _cursor.getColumnIndexOrThrow("repeat_frequency");
      final int _cursorIndexOfRepeatUnit = _cursor.getColumnIndexOrThrow("repeat_unit");
      final int _cursorIndexOfRepeatHasEnding = _cursor.getColumnIndexOrThrow("repeat_has_ending");
      final int _cursorIndexOfRepeatEndOccurrence = _cursor.getColumnIndexOrThrow("repeat_end_occurrence");
      final int _cursorIndexOfRepeatEndDate = _cursor.getColumnIndexOrThrow("repeat_end_date");
      final int _cursorIndexOfRepeatIndex = _cursor.getColumnIndexOrThrow("repeat_index");
      final int _cursorIndexOfAutocategorized = _cursor.getColumnIndexOrThrow("autocategorized");
      final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("synchronized");
      final List<StoredTransaction> _result = new ArrayList<StoredTransaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoredTransaction _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTemplateId;
        _tmpTemplateId = _cursor.getInt(_cursorIndexOfTemplateId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final boolean _tmpConfirmed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfConfirmed);
        _tmpConfirmed = _tmp != 0;
        final int _tmpCalendarId;
        _tmpCalendarId = _cursor.getInt(_cursorIndexOfCalendarId);
        final DateTime _tmpDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = Converters.dateFromMillis(_tmp_1);
        final String _tmpDetails;
        _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        final int _tmpSourceCalendarId;
        _tmpSourceCalendarId = _cursor.getInt(_cursorIndexOfSourceCalendarId);
        final int _tmpDestinationCalendarId;
        _tmpDestinationCalendarId = _cursor.getInt(_cursorIndexOfDestinationCalendarId);
        final String _tmpReceiptUrl;
        _tmpReceiptUrl = _cursor.getString(_cursorIndexOfReceiptUrl);
        final String _tmpStoredId;
        _tmpStoredId = _cursor.getString(_cursorIndexOfStoredId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final int _tmpOwnerId;
        _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        final int _tmpRepeatId;
        _tmpRepeatId = _cursor.getInt(_cursorIndexOfRepeatId);
        final int _tmpRepeatFrequency;
        _tmpRepeatFrequency = _cursor.getInt(_cursorIndexOfRepeatFrequency);
        final String _tmpRepeatUnit;
        _tmpRepeatUnit = _cursor.getString(_cursorIndexOfRepeatUnit);
        final boolean _tmpRepeatHasEnding;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRepeatHasEnding);
        _tmpRepeatHasEnding = _tmp_2 != 0;
        final int _tmpRepeatEndOccurrence;
        _tmpRepeatEndOccurrence = _cursor.getInt(_cursorIndexOfRepeatEndOccurrence);
        final DateTime _tmpRepeatEndDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRepeatEndDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfRepeatEndDate);
        }
        _tmpRepeatEndDate = Converters.dateFromMillis(_tmp_3);
        final int _tmpRepeatIndex;
        _tmpRepeatIndex = _cursor.getInt(_cursorIndexOfRepeatIndex);
        final boolean _tmpAutocategorized;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutocategorized);
        _tmpAutocategorized = _tmp_4 != 0;
        final boolean _tmpSynced;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp_5 != 0;
        _item = new StoredTransaction(_tmpId,_tmpTemplateId,_tmpType,_tmpValue,_tmpNote,_tmpConfirmed,_tmpCalendarId,_tmpDate,_tmpDetails,_tmpSourceCalendarId,_tmpDestinationCalendarId,_tmpStoredId,_tmpCategoryId,_tmpOwnerId,_tmpRepeatId,_tmpRepeatFrequency,_tmpRepeatUnit,_tmpRepeatHasEnding,_tmpRepeatEndOccurrence,_tmpRepeatEndDate,_tmpRepeatIndex,_tmpAutocategorized,_tmpSynced,_tmpReceiptUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query is released. Both steps happen in finally, so
      // the query goes back to the pool even when mapping throws.
      _statement.release();
    }
  }

  /**
   * Returns the row with this stored_id, or null when none matches. With LIMIT 1, if several rows
   * share the stored_id, SQLite decides which one comes back.
   */
  @Override
  public StoredTransaction get(String storedId) {
    final String _sql = "SELECT * FROM transactions WHERE stored_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL. Since stored_id = NULL never matches, the method then returns
    // null.
    if (storedId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storedId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTemplateId = _cursor.getColumnIndexOrThrow("template");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfConfirmed = _cursor.getColumnIndexOrThrow("confirmed");
      final int _cursorIndexOfCalendarId = _cursor.getColumnIndexOrThrow("calendarId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfSourceCalendarId = _cursor.getColumnIndexOrThrow("source_calendar");
      final int _cursorIndexOfDestinationCalendarId = _cursor.getColumnIndexOrThrow("destination_calendar");
      final int _cursorIndexOfReceiptUrl = _cursor.getColumnIndexOrThrow("receipt_url");
      final int _cursorIndexOfStoredId = _cursor.getColumnIndexOrThrow("stored_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("owner");
      final int _cursorIndexOfRepeatId = _cursor.getColumnIndexOrThrow("repeat_id");
      final int _cursorIndexOfRepeatFrequency = _cursor.getColumnIndexOrThrow("repeat_frequency");
      final int _cursorIndexOfRepeatUnit = _cursor.getColumnIndexOrThrow("repeat_unit");
      final int _cursorIndexOfRepeatHasEnding = _cursor.getColumnIndexOrThrow("repeat_has_ending");
      final int _cursorIndexOfRepeatEndOccurrence = _cursor.getColumnIndexOrThrow("repeat_end_occurrence");
      final int _cursorIndexOfRepeatEndDate = _cursor.getColumnIndexOrThrow("repeat_end_date");
      final int _cursorIndexOfRepeatIndex = _cursor.getColumnIndexOrThrow("repeat_index");
      final int _cursorIndexOfAutocategorized = _cursor.getColumnIndexOrThrow("autocategorized");
      final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("synchronized");
      final StoredTransaction _result;
      // moveToFirst is false on an empty result, which sends control to the null branch.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTemplateId;
        _tmpTemplateId = _cursor.getInt(_cursorIndexOfTemplateId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final boolean _tmpConfirmed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfConfirmed);
        _tmpConfirmed = _tmp != 0;
        final int _tmpCalendarId;
        _tmpCalendarId = _cursor.getInt(_cursorIndexOfCalendarId);
        final DateTime _tmpDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = Converters.dateFromMillis(_tmp_1);
        final String _tmpDetails;
        _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        final int _tmpSourceCalendarId;
        _tmpSourceCalendarId = _cursor.getInt(_cursorIndexOfSourceCalendarId);
        final int _tmpDestinationCalendarId;
        _tmpDestinationCalendarId = _cursor.getInt(_cursorIndexOfDestinationCalendarId);
        final String _tmpReceiptUrl;
        _tmpReceiptUrl = _cursor.getString(_cursorIndexOfReceiptUrl);
        final String _tmpStoredId;
        _tmpStoredId = _cursor.getString(_cursorIndexOfStoredId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final int _tmpOwnerId;
        _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        final int _tmpRepeatId;
        _tmpRepeatId = _cursor.getInt(_cursorIndexOfRepeatId);
        final int _tmpRepeatFrequency;
        _tmpRepeatFrequency = _cursor.getInt(_cursorIndexOfRepeatFrequency);
        final String _tmpRepeatUnit;
        _tmpRepeatUnit = _cursor.getString(_cursorIndexOfRepeatUnit);
        final boolean _tmpRepeatHasEnding;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRepeatHasEnding);
        _tmpRepeatHasEnding = _tmp_2 != 0;
        final int _tmpRepeatEndOccurrence;
        _tmpRepeatEndOccurrence = _cursor.getInt(_cursorIndexOfRepeatEndOccurrence);
        final DateTime _tmpRepeatEndDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRepeatEndDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfRepeatEndDate);
        }
        _tmpRepeatEndDate = Converters.dateFromMillis(_tmp_3);
        final int _tmpRepeatIndex;
        _tmpRepeatIndex = _cursor.getInt(_cursorIndexOfRepeatIndex);
        final boolean _tmpAutocategorized;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutocategorized);
        _tmpAutocategorized = _tmp_4 != 0;
        final boolean _tmpSynced;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp_5 != 0;
        _result = new StoredTransaction(_tmpId,_tmpTemplateId,_tmpType,_tmpValue,_tmpNote,_tmpConfirmed,_tmpCalendarId,_tmpDate,_tmpDetails,_tmpSourceCalendarId,_tmpDestinationCalendarId,_tmpStoredId,_tmpCategoryId,_tmpOwnerId,_tmpRepeatId,_tmpRepeatFrequency,_tmpRepeatUnit,_tmpRepeatHasEnding,_tmpRepeatEndOccurrence,_tmpRepeatEndDate,_tmpRepeatIndex,_tmpAutocategorized,_tmpSynced,_tmpReceiptUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every row whose synchronized column is 0, that is, rows written with synced false. A
   * table with no such rows yields an empty list, not null.
   */
  @Override
  public List<StoredTransaction> getUnsynchronized() {
    final String _sql = "SELECT * FROM transactions WHERE synchronized = 0";
    // The SQL has no placeholders, so the pooled query is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTemplateId = _cursor.getColumnIndexOrThrow("template");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfConfirmed = _cursor.getColumnIndexOrThrow("confirmed");
      final int _cursorIndexOfCalendarId = _cursor.getColumnIndexOrThrow("calendarId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfSourceCalendarId = _cursor.getColumnIndexOrThrow("source_calendar");
      final int _cursorIndexOfDestinationCalendarId = _cursor.getColumnIndexOrThrow("destination_calendar");
      final int _cursorIndexOfReceiptUrl = _cursor.getColumnIndexOrThrow("receipt_url");
      final int _cursorIndexOfStoredId = _cursor.getColumnIndexOrThrow("stored_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("owner");
      final int _cursorIndexOfRepeatId = _cursor.getColumnIndexOrThrow("repeat_id");
      final int _cursorIndexOfRepeatFrequency = _cursor.getColumnIndexOrThrow("repeat_frequency");
      final int _cursorIndexOfRepeatUnit = _cursor.getColumnIndexOrThrow("repeat_unit");
      final int _cursorIndexOfRepeatHasEnding = _cursor.getColumnIndexOrThrow("repeat_has_ending");
      final int _cursorIndexOfRepeatEndOccurrence = _cursor.getColumnIndexOrThrow("repeat_end_occurrence");
      final int _cursorIndexOfRepeatEndDate = _cursor.getColumnIndexOrThrow("repeat_end_date");
      final int _cursorIndexOfRepeatIndex = _cursor.getColumnIndexOrThrow("repeat_index");
      final int _cursorIndexOfAutocategorized = _cursor.getColumnIndexOrThrow("autocategorized");
      final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("synchronized");
      final List<StoredTransaction> _result = new ArrayList<StoredTransaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoredTransaction _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTemplateId;
        _tmpTemplateId = _cursor.getInt(_cursorIndexOfTemplateId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final boolean _tmpConfirmed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfConfirmed);
        _tmpConfirmed = _tmp != 0;
        final int _tmpCalendarId;
        _tmpCalendarId = _cursor.getInt(_cursorIndexOfCalendarId);
        final DateTime _tmpDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = Converters.dateFromMillis(_tmp_1);
        final String _tmpDetails;
        _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        final int _tmpSourceCalendarId;
        _tmpSourceCalendarId = _cursor.getInt(_cursorIndexOfSourceCalendarId);
        final int _tmpDestinationCalendarId;
        _tmpDestinationCalendarId = _cursor.getInt(_cursorIndexOfDestinationCalendarId);
        final String _tmpReceiptUrl;
        _tmpReceiptUrl = _cursor.getString(_cursorIndexOfReceiptUrl);
        final String _tmpStoredId;
        _tmpStoredId = _cursor.getString(_cursorIndexOfStoredId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final int _tmpOwnerId;
        _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        final int _tmpRepeatId;
        _tmpRepeatId = _cursor.getInt(_cursorIndexOfRepeatId);
        final int _tmpRepeatFrequency;
        _tmpRepeatFrequency = _cursor.getInt(_cursorIndexOfRepeatFrequency);
        final String _tmpRepeatUnit;
        _tmpRepeatUnit = _cursor.getString(_cursorIndexOfRepeatUnit);
        final boolean _tmpRepeatHasEnding;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRepeatHasEnding);
        _tmpRepeatHasEnding = _tmp_2 != 0;
        final int _tmpRepeatEndOccurrence;
        _tmpRepeatEndOccurrence = _cursor.getInt(_cursorIndexOfRepeatEndOccurrence);
        final DateTime _tmpRepeatEndDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRepeatEndDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfRepeatEndDate);
        }
        _tmpRepeatEndDate = Converters.dateFromMillis(_tmp_3);
        final int _tmpRepeatIndex;
        _tmpRepeatIndex = _cursor.getInt(_cursorIndexOfRepeatIndex);
        final boolean _tmpAutocategorized;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutocategorized);
        _tmpAutocategorized = _tmp_4 != 0;
        final boolean _tmpSynced;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp_5 != 0;
        // This is the same field mapping as the other three readers. A change to the row layout
        // must be repeated in all four readers and in the insertion bind.
        _item = new StoredTransaction(_tmpId,_tmpTemplateId,_tmpType,_tmpValue,_tmpNote,_tmpConfirmed,_tmpCalendarId,_tmpDate,_tmpDetails,_tmpSourceCalendarId,_tmpDestinationCalendarId,_tmpStoredId,_tmpCategoryId,_tmpOwnerId,_tmpRepeatId,_tmpRepeatFrequency,_tmpRepeatUnit,_tmpRepeatHasEnding,_tmpRepeatEndOccurrence,_tmpRepeatEndDate,_tmpRepeatIndex,_tmpAutocategorized,_tmpSynced,_tmpReceiptUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are released even when the table is empty or mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
