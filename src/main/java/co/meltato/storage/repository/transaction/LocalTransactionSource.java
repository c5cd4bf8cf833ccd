/*
 * Wraps the transaction, category and user DAOs of one Database to store, read and prune local
 * transaction rows. Reads join each stored row with its first category and its owner into a
 * Transaction model, then sort the result with the base time comparator. Writes choose the row key
 * through OperationHelper, depending on whether a transaction is unsynced. The reactive methods
 * put DAO work inside fromCallable, so it runs only on subscription. The void methods call the
 * DAOs directly on the calling thread.
 */
package co.meltato.storage.repository.transaction;

import co.meltato.model.base.BaseTransaction;
import co.meltato.model.operation.Transaction;
import co.meltato.model.repeat.RepeatInfo;
import co.meltato.storage.database.Database;
import co.meltato.storage.database.dao.CategoryDao;
import co.meltato.storage.database.dao.TransactionDao;
import co.meltato.storage.database.dao.UserDao;
import co.meltato.storage.database.entity.StoredCategory;
import co.meltato.storage.database.entity.transaction.StoredTransaction;
import co.meltato.util.model.OperationHelper;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class LocalTransactionSource {

    private final TransactionDao transactionDao;
    private final CategoryDao categoryDao;
    private final UserDao userDao;
    private final OperationHelper transactionHelper;

    /**
     * All three DAOs come from the same Database once, so every method works against one store.
     */
    @Inject
    LocalTransactionSource(Database database, OperationHelper transactionHelper) {
        this.transactionDao = database.transactionDao();
        this.categoryDao = database.categoryDao();
        this.userDao = database.userDao();

        this.transactionHelper = transactionHelper;
    }

    /**
     * Nothing is written until subscription; the emitted list is the same list object handed to
     * the DAO.
     */
    Observable<List<StoredTransaction>> insertOrUpdate(List<StoredTransaction> transactions) {
        return Observable.fromCallable(() -> {
            transactionDao.insert(transactions);
            return transactions;
        });
    }

    /**
     * Rows the DAO returns for start and calendarId are split by sync state. Those the helper does
     * not report as unsynced are deleted, and the rest are emitted. For example, four rows with
     * one unsynced delete three and emit a one-element list.
     */
    public Observable<List<StoredTransaction>> delete(DateTime start, int calendarId) {
        return Observable.fromCallable(() -> {
            List<StoredTransaction> all = transactionDao.get(start.getMillis(), calendarId);
            List<StoredTransaction> unsynced = new ArrayList<>();
            for (StoredTransaction transaction : all) {
                if (!transactionHelper.isUnsynced(transaction)) {
                    unsynced.add(transaction);
                }
            }

            transactionDao.delete(unsynced);
            // removeAll relies on StoredTransaction equality to drop the deleted rows from the
            // result.
            all.removeAll(unsynced);
            return all;
        });
    }

    public Observable<List<Transaction>> get(DateTime from, DateTime to, int calendarId) {
        // Returning Single.just from flatMap keeps the mapping synchronous inside the chain, and
        // toObservable adapts the result to this method's type.
        return transactionDao.get(from.getMillis(), to.getMillis(), calendarId)
            .flatMap(transactions -> {
                List<Transaction> data = new ArrayList<>(transactions.size());
                for (StoredTransaction transaction : transactions) {
                    // Only the first category row is used; when the lookup finds none, the
                    // helper's uncategorized category is used instead.
                    List<StoredCategory> categories = categoryDao.get(transaction.categoryId);
                    // A repeatFrequency of zero marks a one-off transaction, which gets a null
                    // RepeatInfo.
                    boolean isRepeating = transaction.repeatFrequency != 0;

                    data.add(new Transaction(
                        transaction,
                        categories.isEmpty() ?
                            transactionHelper.categoryHelper.getUncategorized() :
                            categories.get(0),
                        isRepeating ? new RepeatInfo(transaction) : null,
                        userDao.getUser(transaction.ownerId)
                    ));
                }
                Collections.sort(data, new BaseTransaction.TimeComparator());
                return Single.just(data);
            })
            .toObservable();
    }

    public void insert(StoredTransaction transaction) {
        transactionDao.insert(transaction);
    }

    public void update(Transaction edited, Transaction previous) {
        // The autocategorized flag is read from the row stored under the previous transaction's
        // unsynced key, and it is false when no such row exists.
        StoredTransaction localTransaction = transactionDao.get(OperationHelper.getUnsyncedStoreId(previous));
        boolean autocat = localTransaction != null && localTransaction.autocategorized;

        // An unsynced edit removes the row under the previous key before inserting and keeps the
        // old flag. A synced edit goes through a plain insert without that flag.
        if (transactionHelper.isUnsynced(edited)) {
            transactionDao.delete(OperationHelper.getUnsyncedStoreId(previous));
            transactionDao.insert(new StoredTransaction(edited, autocat));
        } else {
            transactionDao.insert(new StoredTransaction(edited));
        }
    }

    /**
     * The key passed to delete depends on sync state: the unsynced store id or the synced stored
     * id.
     */
    public void delete(Transaction transaction) {
        if (transactionHelper.isUnsynced(transaction)) {
            transactionDao.delete(OperationHelper.getUnsyncedStoreId(transaction));
        } else {
            transactionDao.delete(OperationHelper.getSyncedStoredId(transaction));
        }
    }

    public void delete(List<Transaction> transactions) {
        List<StoredTransaction> stored = new ArrayList<>();
        for (Transaction transaction : transactions) {
            // Each entity is built with the constructor that matches its sync state, and the DAO
            // then deletes them in one batch.
            stored.add(transactionHelper.isUnsynced(transaction) ?
                new StoredTransaction(transaction, false) :
                new StoredTransaction(transaction));
        }
        transactionDao.delete(stored);
    }

    /**
     * Changes only the category column of the row with the given id.
     */
    void updateWithCategory(int transactionId, int categoryId) {
        transactionDao.updateCategory(transactionId, categoryId);
    }
}
