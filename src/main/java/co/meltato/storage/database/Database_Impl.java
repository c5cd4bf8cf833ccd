/*
 * Declares the SQLite schema behind the app's abstract Database and lazily hands out one instance
 * per DAO. createOpenHelper wraps a RoomOpenHelper delegate that creates the seven tables on a
 * fresh file, checks their shape after a migration and records the open connection. The
 * invalidation tracker watches the same seven table names, and clearAllTables empties them inside
 * one transaction. Each DAO accessor builds its implementation on first use, using double-checked
 * locking on this instance, and caches it in a volatile field.
 */
package co.meltato.storage.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import co.meltato.storage.database.dao.BalanceDao;
import co.meltato.storage.database.dao.BalanceDao_Impl;
import co.meltato.storage.database.dao.CalendarDao;
import co.meltato.storage.database.dao.CalendarDao_Impl;
import co.meltato.storage.database.dao.CategoryDao;
import co.meltato.storage.database.dao.CategoryDao_Impl;
import co.meltato.storage.database.dao.PlanDao;
import co.meltato.storage.database.dao.PlanDao_Impl;
import co.meltato.storage.database.dao.TeamDao;
import co.meltato.storage.database.dao.TeamDao_Impl;
import co.meltato.storage.database.dao.TransactionDao;
import co.meltato.storage.database.dao.TransactionDao_Impl;
import co.meltato.storage.database.dao.UserDao;
import co.meltato.storage.database.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Implements the abstract accessors and lifecycle hooks of Database; table names, column lists and
 * the identity hash below must stay consistent with one another across createAllTables,
 * validateMigration, dropAllTables, createInvalidationTracker and clearAllTables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  // Cached DAO instances, null until first requested; volatile lets the unlocked read in each
  // accessor see an instance fully built by another thread.
  private volatile UserDao _userDao;

  private volatile PlanDao _planDao;

  private volatile TeamDao _teamDao;

  private volatile CalendarDao _calendarDao;

  private volatile BalanceDao _balanceDao;

  private volatile TransactionDao _transactionDao;

  private volatile CategoryDao _categoryDao;

  // Builds the helper used to open the database file, wiring in the schema callbacks and the
  // expected identity hash.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 is the schema version; RoomOpenHelper compares it and the stored identity hash on
    // open to decide between createAllTables, the configured migrations plus validateMigration, or
    // dropAllTables followed by a rebuild.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when no database exists yet; each NOT NULL here must match a notNull of true
        // for that column in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
        // The index statements lack IF NOT EXISTS, so this method relies on running against a
        // database that does not yet contain these indexes.
        _db.execSQL("CREATE UNIQUE INDEX `index_users_id` ON `users` (`id`)");
        // Columns without NOT NULL, such as name, features and image, may hold null; the INTEGER
        // columns are declared NOT NULL and are checked that way during validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `plans` (`id` INTEGER NOT NULL, `name` TEXT, `color` INTEGER NOT NULL, `features` TEXT, `ownedSubscriptionFrequency` INTEGER NOT NULL, `collaborative` INTEGER NOT NULL, `free` INTEGER NOT NULL, `image` TEXT, `expired` INTEGER NOT NULL, `maxMemberCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_plans_id` ON `plans` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `synced_teams` (`id` INTEGER NOT NULL, `name` TEXT, `permissions` INTEGER NOT NULL, `maxMemberCount` INTEGER NOT NULL, `owner` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_synced_teams_id` ON `synced_teams` (`id`)");
        // The team index is not unique, so many calendars may share a team value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `synced_calendars` (`id` INTEGER NOT NULL, `name` TEXT, `balance` REAL NOT NULL, `permissions` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `maxTransactionsPerDay` INTEGER NOT NULL, `team` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_synced_calendars_team` ON `synced_calendars` (`team`)");
        // The composite key allows one row per date per calendar: a row for date D and calendar 3
        // and a row for date D and calendar 4 can coexist, but a second insert for (D, 3)
        // conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `balances` (`date` INTEGER NOT NULL, `revenue` REAL NOT NULL, `balance` REAL NOT NULL, `calendar` INTEGER NOT NULL, PRIMARY KEY(`date`, `calendar`))");
        _db.execSQL("CREATE  INDEX `index_balances_calendar` ON `balances` (`calendar`)");
        // The primary key is stored_id rather than id, so two rows may share the same id as long
        // as their stored_id strings differ; date and repeat_end_date are the nullable INTEGER
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER NOT NULL, `template` INTEGER NOT NULL, `type` TEXT, `value` REAL NOT NULL, `label` TEXT, `confirmed` INTEGER NOT NULL, `calendarId` INTEGER NOT NULL, `date` INTEGER, `description` TEXT, `source_calendar` INTEGER NOT NULL, `destination_calendar` INTEGER NOT NULL, `receipt_url` TEXT, `stored_id` TEXT NOT NULL, `category` INTEGER NOT NULL, `owner` INTEGER NOT NULL, `repeat_id` INTEGER NOT NULL, `repeat_frequency` INTEGER NOT NULL, `repeat_unit` TEXT, `repeat_has_ending` INTEGER NOT NULL, `repeat_end_occurrence` INTEGER NOT NULL, `repeat_end_date` INTEGER, `repeat_index` INTEGER NOT NULL, `autocategorized` INTEGER NOT NULL, `synchronized` INTEGER NOT NULL, PRIMARY KEY(`stored_id`))");
        _db.execSQL("CREATE  INDEX `index_transactions_calendarId` ON `transactions` (`calendarId`)");
        // Keyed on (id, team), so the same category id can appear once per team; no index is
        // created, matching the empty index set expected in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `synced_categories` (`id` INTEGER NOT NULL, `name` TEXT, `color` INTEGER NOT NULL, `icon` INTEGER NOT NULL, `isOther` INTEGER NOT NULL, `balanceUpdate` INTEGER NOT NULL, `transfer` INTEGER NOT NULL, `team` INTEGER NOT NULL, PRIMARY KEY(`id`, `team`))");
        // room_master_table is not an entity table: it holds the schema identity hash that
        // RoomOpenHelper reads back on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id; the hash written here is the
        // same string passed as the identity hash argument when the delegate is constructed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"be0e072e23e4bfa579e2f4a199add24a\")");
      }

      // Drops only the entity tables, leaving room_master_table for the helper to rewrite; since
      // every expected foreign-key set is empty, the drop order has no constraints.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `plans`");
        _db.execSQL("DROP TABLE IF EXISTS `synced_teams`");
        _db.execSQL("DROP TABLE IF EXISTS `synced_calendars`");
        _db.execSQL("DROP TABLE IF EXISTS `balances`");
        _db.execSQL("DROP TABLE IF EXISTS `transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `synced_categories`");
      }

      // Runs after createAllTables on a fresh database; mCallbacks stays null when no callbacks
      // were registered, hence the check, and callbacks fire in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Storing the connection and initialising the tracker before calling the callbacks means
      // those callbacks can already use this database and its invalidation tracking.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Prepares the tracker built by createInvalidationTracker on this connection so that
        // changes to the listed tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called after migrations run; for each table it builds the expected TableInfo and compares
      // it with what TableInfo.read finds in the file, throwing on the first mismatch so later
      // tables are not checked. In TableInfo.Column(name, type, notNull, primaryKeyPosition),
      // position 0 means not part of the key and 1, 2 give the order within the key.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity equals the table's column count, four here.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(4);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUsers.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(1);
        // true marks the index unique; the name and column list must match the CREATE UNIQUE INDEX
        // statement exactly.
        _indicesUsers.add(new TableInfo.Index("index_users_id", true, Arrays.asList("id")));
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        // TableInfo.read reads columns, foreign keys and indexes from SQLite itself, so a table a
        // migration forgot to create yields no columns and fails the comparison.
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        // equals compares table name, columns, foreign keys and indexes; the exception text prints
        // both descriptions to show the difference.
        if (! _infoUsers.equals(_existingUsers)) {
          throw new IllegalStateException("Migration didn't properly handle users(co.meltato.model.user.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Ten columns; the three TEXT columns are the only ones with notNull false.
        final HashMap<String, TableInfo.Column> _columnsPlans = new HashMap<String, TableInfo.Column>(10);
        _columnsPlans.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPlans.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPlans.put("color", new TableInfo.Column("color", "INTEGER", true, 0));
        _columnsPlans.put("features", new TableInfo.Column("features", "TEXT", false, 0));
        _columnsPlans.put("ownedSubscriptionFrequency", new TableInfo.Column("ownedSubscriptionFrequency", "INTEGER", true, 0));
        _columnsPlans.put("collaborative", new TableInfo.Column("collaborative", "INTEGER", true, 0));
        _columnsPlans.put("free", new TableInfo.Column("free", "INTEGER", true, 0));
        _columnsPlans.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsPlans.put("expired", new TableInfo.Column("expired", "INTEGER", true, 0));
        _columnsPlans.put("maxMemberCount", new TableInfo.Column("maxMemberCount", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlans = new HashSet<TableInfo.Index>(1);
        _indicesPlans.add(new TableInfo.Index("index_plans_id", true, Arrays.asList("id")));
        final TableInfo _infoPlans = new TableInfo("plans", _columnsPlans, _foreignKeysPlans, _indicesPlans);
        final TableInfo _existingPlans = TableInfo.read(_db, "plans");
        if (! _infoPlans.equals(_existingPlans)) {
          throw new IllegalStateException("Migration didn't properly handle plans(co.meltato.model.billing.Plan).\n"
                  + " Expected:\n" + _infoPlans + "\n"
                  + " Found:\n" + _existingPlans);
        }
        final HashMap<String, TableInfo.Column> _columnsSyncedTeams = new HashMap<String, TableInfo.Column>(5);
        _columnsSyncedTeams.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSyncedTeams.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSyncedTeams.put("permissions", new TableInfo.Column("permissions", "INTEGER", true, 0));
        _columnsSyncedTeams.put("maxMemberCount", new TableInfo.Column("maxMemberCount", "INTEGER", true, 0));
        _columnsSyncedTeams.put("owner", new TableInfo.Column("owner", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncedTeams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncedTeams = new HashSet<TableInfo.Index>(1);
        _indicesSyncedTeams.add(new TableInfo.Index("index_synced_teams_id", true, Arrays.asList("id")));
        final TableInfo _infoSyncedTeams = new TableInfo("synced_teams", _columnsSyncedTeams, _foreignKeysSyncedTeams, _indicesSyncedTeams);
        final TableInfo _existingSyncedTeams = TableInfo.read(_db, "synced_teams");
        if (! _infoSyncedTeams.equals(_existingSyncedTeams)) {
          throw new IllegalStateException("Migration didn't properly handle synced_teams(co.meltato.storage.database.entity.StoredTeam).\n"
                  + " Expected:\n" + _infoSyncedTeams + "\n"
                  + " Found:\n" + _existingSyncedTeams);
        }
        final HashMap<String, TableInfo.Column> _columnsSyncedCalendars = new HashMap<String, TableInfo.Column>(7);
        _columnsSyncedCalendars.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSyncedCalendars.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSyncedCalendars.put("balance", new TableInfo.Column("balance", "REAL", true, 0));
        _columnsSyncedCalendars.put("permissions", new TableInfo.Column("permissions", "INTEGER", true, 0));
        _columnsSyncedCalendars.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0));
        _columnsSyncedCalendars.put("maxTransactionsPerDay", new TableInfo.Column("maxTransactionsPerDay", "INTEGER", true, 0));
        _columnsSyncedCalendars.put("team", new TableInfo.Column("team", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncedCalendars = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncedCalendars = new HashSet<TableInfo.Index>(1);
        // false marks this index non-unique, matching the plain CREATE INDEX for synced_calendars.
        _indicesSyncedCalendars.add(new TableInfo.Index("index_synced_calendars_team", false, Arrays.asList("team")));
        final TableInfo _infoSyncedCalendars = new TableInfo("synced_calendars", _columnsSyncedCalendars, _foreignKeysSyncedCalendars, _indicesSyncedCalendars);
        final TableInfo _existingSyncedCalendars = TableInfo.read(_db, "synced_calendars");
        if (! _infoSyncedCalendars.equals(_existingSyncedCalendars)) {
          throw new IllegalStateException("Migration didn't properly handle synced_calendars(co.meltato.storage.database.entity.StoredCalendar).\n"
                  + " Expected:\n" + _infoSyncedCalendars + "\n"
                  + " Found:\n" + _existingSyncedCalendars);
        }
        final HashMap<String, TableInfo.Column> _columnsBalances = new HashMap<String, TableInfo.Column>(4);
        // date has position 1 and calendar position 2, mirroring the order in PRIMARY KEY(date,
        // calendar); swapping them would make an otherwise correct table fail validation.
        _columnsBalances.put("date", new TableInfo.Column("date", "INTEGER", true, 1));
        _columnsBalances.put("revenue", new TableInfo.Column("revenue", "REAL", true, 0));
        _columnsBalances.put("balance", new TableInfo.Column("balance", "REAL", true, 0));
        _columnsBalances.put("calendar", new TableInfo.Column("calendar", "INTEGER", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBalances = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBalances = new HashSet<TableInfo.Index>(1);
        _indicesBalances.add(new TableInfo.Index("index_balances_calendar", false, Arrays.asList("calendar")));
        final TableInfo _infoBalances = new TableInfo("balances", _columnsBalances, _foreignKeysBalances, _indicesBalances);
        final TableInfo _existingBalances = TableInfo.read(_db, "balances");
        if (! _infoBalances.equals(_existingBalances)) {
          throw new IllegalStateException("Migration didn't properly handle balances(co.meltato.storage.database.entity.StoredBalance).\n"
                  + " Expected:\n" + _infoBalances + "\n"
                  + " Found:\n" + _existingBalances);
        }
        final HashMap<String, TableInfo.Column> _columnsTransactions = new HashMap<String, TableInfo.Column>(24);
        // id is NOT NULL but has position 0, so it is an ordinary column here; the key is
        // stored_id below.
        _columnsTransactions.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsTransactions.put("template", new TableInfo.Column("template", "INTEGER", true, 0));
        _columnsTransactions.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsTransactions.put("value", new TableInfo.Column("value", "REAL", true, 0));
        _columnsTransactions.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        _columnsTransactions.put("confirmed", new TableInfo.Column("confirmed", "INTEGER", true, 0));
        _columnsTransactions.put("calendarId", new TableInfo.Column("calendarId", "INTEGER", true, 0));
        _columnsTransactions.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        _columnsTransactions.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsTransactions.put("source_calendar", new TableInfo.Column("source_calendar", "INTEGER", true, 0));
        _columnsTransactions.put("destination_calendar", new TableInfo.Column("destination_calendar", "INTEGER", true, 0));
        _columnsTransactions.put("receipt_url", new TableInfo.Column("receipt_url", "TEXT", false, 0));
        // stored_id is the sole key column, position 1, and its TEXT type must also be NOT NULL to
        // match the CREATE statement.
        _columnsTransactions.put("stored_id", new TableInfo.Column("stored_id", "TEXT", true, 1));
        _columnsTransactions.put("category", new TableInfo.Column("category", "INTEGER", true, 0));
        _columnsTransactions.put("owner", new TableInfo.Column("owner", "INTEGER", true, 0));
        _columnsTransactions.put("repeat_id", new TableInfo.Column("repeat_id", "INTEGER", true, 0));
        _columnsTransactions.put("repeat_frequency", new TableInfo.Column("repeat_frequency", "INTEGER", true, 0));
        _columnsTransactions.put("repeat_unit", new TableInfo.Column("repeat_unit", "TEXT", false, 0));
        _columnsTransactions.put("repeat_has_ending", new TableInfo.Column("repeat_has_ending", "INTEGER", true, 0));
        _columnsTransactions.put("repeat_end_occurrence", new TableInfo.Column("repeat_end_occurrence", "INTEGER", true, 0));
        _columnsTransactions.put("repeat_end_date", new TableInfo.Column("repeat_end_date", "INTEGER", false, 0));
        _columnsTransactions.put("repeat_index", new TableInfo.Column("repeat_index", "INTEGER", true, 0));
        _columnsTransactions.put("autocategorized", new TableInfo.Column("autocategorized", "INTEGER", true, 0));
        _columnsTransactions.put("synchronized", new TableInfo.Column("synchronized", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactions = new HashSet<TableInfo.Index>(1);
        _indicesTransactions.add(new TableInfo.Index("index_transactions_calendarId", false, Arrays.asList("calendarId")));
        final TableInfo _infoTransactions = new TableInfo("transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions);
        final TableInfo _existingTransactions = TableInfo.read(_db, "transactions");
        if (! _infoTransactions.equals(_existingTransactions)) {
          throw new IllegalStateException("Migration didn't properly handle transactions(co.meltato.storage.database.entity.transaction.StoredTransaction).\n"
                  + " Expected:\n" + _infoTransactions + "\n"
                  + " Found:\n" + _existingTransactions);
        }
        // Both id (position 1) and team (position 2) form the key, the same as the composite key
        // in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsSyncedCategories = new HashMap<String, TableInfo.Column>(8);
        _columnsSyncedCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSyncedCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSyncedCategories.put("color", new TableInfo.Column("color", "INTEGER", true, 0));
        _columnsSyncedCategories.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0));
        _columnsSyncedCategories.put("isOther", new TableInfo.Column("isOther", "INTEGER", true, 0));
        _columnsSyncedCategories.put("balanceUpdate", new TableInfo.Column("balanceUpdate", "INTEGER", true, 0));
        _columnsSyncedCategories.put("transfer", new TableInfo.Column("transfer", "INTEGER", true, 0));
        _columnsSyncedCategories.put("team", new TableInfo.Column("team", "INTEGER", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncedCategories = new HashSet<TableInfo.ForeignKey>(0);
        // An empty set means no index is expected on synced_categories.
        final HashSet<TableInfo.Index> _indicesSyncedCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncedCategories = new TableInfo("synced_categories", _columnsSyncedCategories, _foreignKeysSyncedCategories, _indicesSyncedCategories);
        final TableInfo _existingSyncedCategories = TableInfo.read(_db, "synced_categories");
        if (! _infoSyncedCategories.equals(_existingSyncedCategories)) {
          throw new IllegalStateException("Migration didn't properly handle synced_categories(co.meltato.storage.database.entity.StoredCategory).\n"
                  + " Expected:\n" + _infoSyncedCategories + "\n"
                  + " Found:\n" + _existingSyncedCategories);
        }
      }
    }, "be0e072e23e4bfa579e2f4a199add24a", "b266ddbb5c96f50c2d94b1d0f65ee5d0");
    // The file name comes from the builder configuration; with SupportSQLiteOpenHelper a null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so whatever open-helper factory the builder was
    // given is used here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the same seven tables the schema creates; a table omitted here would not notify
  // observers when its rows change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "users","plans","synced_teams","synced_calendars","balances","transactions","synced_categories");
  }

  // Deletes every row but keeps tables, indexes and room_master_table, unlike dropAllTables.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The seven deletes share one transaction, so either all tables are emptied or, on failure,
      // none are.
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `plans`");
      _db.execSQL("DELETE FROM `synced_teams`");
      _db.execSQL("DELETE FROM `synced_calendars`");
      _db.execSQL("DELETE FROM `balances`");
      _db.execSQL("DELETE FROM `transactions`");
      _db.execSQL("DELETE FROM `synced_categories`");
      super.setTransactionSuccessful();
    } finally {
      // Commits when setTransactionSuccessful was reached, otherwise rolls back the deletes.
      super.endTransaction();
      // A full WAL checkpoint writes the log back into the main file; the returned cursor is
      // closed at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already held an
      // outer one that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // On the first call the field is null, so the thread takes the lock, builds UserDao_Impl and
  // stores it; later calls return the cached instance without locking.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // The second null check stops two threads that both passed the outer check from each
        // building its own instance.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public PlanDao planDao() {
    if (_planDao != null) {
      return _planDao;
    } else {
      synchronized(this) {
        if(_planDao == null) {
          _planDao = new PlanDao_Impl(this);
        }
        return _planDao;
      }
    }
  }

  @Override
  public TeamDao teamDao() {
    if (_teamDao != null) {
      return _teamDao;
    } else {
      synchronized(this) {
        if(_teamDao == null) {
          _teamDao = new TeamDao_Impl(this);
        }
        return _teamDao;
      }
    }
  }

  @Override
  public CalendarDao calendarDao() {
    if (_calendarDao != null) {
      return _calendarDao;
    } else {
      synchronized(this) {
        if(_calendarDao == null) {
          _calendarDao = new CalendarDao_Impl(this);
        }
        return _calendarDao;
      }
    }
  }

  // Same lazy pattern; all accessors lock on this database object, so they also contend with any
  // other code synchronizing on it.
  @Override
  public BalanceDao balanceDao() {
    if (_balanceDao != null) {
      return _balanceDao;
    } else {
      synchronized(this) {
        if(_balanceDao == null) {
          _balanceDao = new BalanceDao_Impl(this);
        }
        return _balanceDao;
      }
    }
  }

  @Override
  public TransactionDao transactionDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDao_Impl(this);
        }
        return _transactionDao;
      }
    }
  }

  // The last accessor; like the others, it returns the same CategoryDao_Impl on every call after
  // the first.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }
}
