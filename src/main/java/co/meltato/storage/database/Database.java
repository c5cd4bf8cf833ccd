/*
 * Declares one Room schema at version 5 over seven entity tables, two of them model classes rather
 * than storage entities, and sends column values through Converters. Callers reach the data only
 * through the abstract DAO accessors, which Room implements. Room checks the stored schema against
 * this declaration when it opens the file, so changing any entity's columns also needs a raised
 * version number here.
 */
package co.meltato.storage.database;

import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import co.meltato.model.billing.Plan;
import co.meltato.model.user.User;
import co.meltato.storage.database.converter.Converters;
import co.meltato.storage.database.dao.BalanceDao;
import co.meltato.storage.database.dao.CalendarDao;
import co.meltato.storage.database.dao.CategoryDao;
import co.meltato.storage.database.dao.PlanDao;
import co.meltato.storage.database.dao.TeamDao;
import co.meltato.storage.database.dao.TransactionDao;
import co.meltato.storage.database.dao.UserDao;
import co.meltato.storage.database.entity.StoredBalance;
import co.meltato.storage.database.entity.StoredCalendar;
import co.meltato.storage.database.entity.StoredCategory;
import co.meltato.storage.database.entity.StoredTeam;
import co.meltato.storage.database.entity.transaction.StoredTransaction;

/**
 * The app's local database. Room builds Database_Impl, which holds the schema of version 5 and
 * one instance of each DAO.
 */
@androidx.room.Database(entities = {
        User.class,
        Plan.class,
        StoredTeam.class,
        StoredCalendar.class,
        StoredBalance.class,
        StoredTransaction.class,
        StoredCategory.class
}, version = 5)
@TypeConverters(Converters.class)
public abstract class Database extends RoomDatabase {

    // Each accessor returns the DAO bound to this database, so every query it runs uses the same
    // underlying file.
    public abstract UserDao userDao();

    public abstract PlanDao planDao();

    public abstract TeamDao teamDao();

    public abstract CalendarDao calendarDao();

    public abstract BalanceDao balanceDao();

    public abstract TransactionDao transactionDao();

    public abstract CategoryDao categoryDao();
}
