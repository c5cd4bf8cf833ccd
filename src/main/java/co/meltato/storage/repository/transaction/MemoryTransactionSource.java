/*
 * Keeps an in-memory cache of Transaction models and per-day flags for unconfirmed and unsynced
 * transactions. After most changes it pushes the whole cached list through a PublishSubject. Most
 * mutating methods rebuild both day maps from the full list before emitting, while add only adds
 * flags for its one transaction. isLoaded tells a never-filled cache from a filled one, so get can
 * complete empty instead of emitting an empty list. clear resets the list, the flags and isLoaded
 * without emitting.
 */
package co.meltato.storage.repository.transaction;

import androidx.collection.LongSparseArray;

import co.meltato.model.base.BaseTransaction;
import co.meltato.model.category.Category;
import co.meltato.model.operation.Transaction;
import co.meltato.util.model.OperationHelper;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class MemoryTransactionSource {

    private final OperationHelper helper;

    /**
     * The synchronized wrapper guards single calls. The loops below lock on the list itself,
     * because traversal of such a wrapper needs manual locking.
     */
    private final List<Transaction> transactions = Collections.synchronizedList(new ArrayList<Transaction>());
    /**
     * Set by insertOrUpdate and add, and reset only by clear.
     */
    private boolean isLoaded = false;

    /**
     * Keys are start-of-day millis. A day is present with true only when some cached transaction
     * on it matched; absent days read as false.
     */
    private final LongSparseArray<Boolean> unconfirmedStateMap = new LongSparseArray<>();
    private final LongSparseArray<Boolean> unsyncedStateMap = new LongSparseArray<>();

    //out
    private final Subject<List<Transaction>> stream = PublishSubject.create();

    @Inject
    MemoryTransactionSource(OperationHelper helper) {
        this.helper = helper;
    }

    /**
     * Each incoming transaction is stored as a copy. It replaces the cached entry that indexOf
     * finds equal, or is appended when none matches.
     */
    Observable<List<Transaction>> insertOrUpdate(List<Transaction> list) {
        isLoaded = true;
        return Observable.fromCallable(() -> {
            for (Transaction t : list) {
                int index = transactions.indexOf(t);
                if (index == -1) {
                    transactions.add(t.copy());
                } else {
                    transactions.set(index, t.copy());
                }
            }
            return transactions;
        })
        .doOnNext(list1 -> {
            updateAllStates();
            stream.onNext(transactions);
        });
    }

    /**
     * Removes every cached transaction dated at or after start and emits the live list that
     * remains. The day maps and stream are not touched here.
     */
    public Observable<List<Transaction>> delete(DateTime start) {
        return Observable.fromCallable(() -> {
            synchronized (transactions) {
                List<Transaction> all = new ArrayList<>();
                for (Transaction transaction : transactions) {
                    if (!transaction.date.isBefore(start)) {
                        all.add(transaction);
                    }
                }
                transactions.removeAll(all);
                return transactions;
            }
        });
    }

    public Subject<List<Transaction>> getStream() {
        return stream;
    }

    /**
     * Emits the live list itself, so later changes show through to holders. Before any load it
     * completes without emitting.
     */
    public Observable<List<Transaction>> get() {
        if (isLoaded) {
            return Observable.just(transactions);
        } else {
            return Observable.empty();
        }
    }

    /**
     * Returns a new list of transactions at or after date, in cache order at scan time. The sort
     * afterwards reorders the cache itself.
     */
    List<Transaction> getFrom(DateTime date) {
        List<Transaction> transactionsFrom = new ArrayList<>();

        synchronized (transactions) {
            for (Transaction transaction : transactions) {
                if (!transaction.date.isBefore(date)) {
                    transactionsFrom.add(transaction);
                }
            }

            Collections.sort(transactions, new BaseTransaction.TimeComparator());
        }
        return transactionsFrom;
    }

    public void add(int calendarId, Transaction transaction) {
        isLoaded = true;
        // calendarId is set on the caller's object before copying, so the cached copy carries it.
        // The copy goes to the front of the list.
        transaction.calendarId = calendarId;
        transactions.add(0, transaction.copy());

        updateState(transaction);
        stream.onNext(transactions);
    }

    public void update(Transaction transaction) {
        // An unknown transaction is ignored, with no flag rebuild and no emission.
        int index = transactions.indexOf(transaction);
        if (index != -1) {
            transactions.set(index, transaction.copy());
        } else {
            return;
        }

        updateAllStates();
        stream.onNext(transactions);
    }

    public void update(Transaction oldTransaction, Transaction newTransaction) {
        // newTransaction is stored as given in the old entry's slot, and nothing happens when the
        // old one is not cached.
        int index = transactions.indexOf(oldTransaction);
        if (index != -1) {
            transactions.set(index, newTransaction);
        } else {
            return;
        }

        updateAllStates();
        stream.onNext(transactions);
    }

    public void delete(Transaction transaction) {
        transactions.remove(transaction);
        updateAllStates();
        stream.onNext(transactions);
    }

    public void delete(List<Transaction> transactions) {
        // The parameter shadows the field, so the cache is reached through this.
        this.transactions.removeAll(transactions);
        updateAllStates();
        stream.onNext(this.transactions);
    }

    /**
     * Nothing is emitted, so stream subscribers keep the last list they saw.
     */
    public void clear() {
        isLoaded = false;
        transactions.clear();
        unsyncedStateMap.clear();
        unconfirmedStateMap.clear();
    }

    /**
     * Returns the start of day of the earlier date. For example, old at 15:00 two days after
     * edited at 09:00 gives edited's day at 00:00. Equal dates take the edited one.
     */
    DateTime getReloadDateForEdit(Transaction old, Transaction edited) {
        DateTime reloadFrom;
        if (old.date.isBefore(edited.date)) {
            reloadFrom = old.date.withTimeAtStartOfDay();
        } else {
            reloadFrom = edited.date.withTimeAtStartOfDay();
        }
        return reloadFrom;
    }

    /**
     * Matches by Category.equals and puts a copied transaction, holding a Category built from the
     * argument, into each matching slot. It emits only when something matched.
     */
    void editCategory(Category category) {
        synchronized (transactions) {
            boolean updated = false;
            for (int i = 0; i < transactions.size(); i++) {
                if (category.equals(transactions.get(i).category)) {
                    Transaction transaction = transactions.get(i).copy();
                    transaction.category = new Category(category); //safe copy
                    transactions.set(i, transaction);
                    updated = true;
                }
            }

            if (updated) stream.onNext(transactions);
        }
    }

    void replaceCategory(Category oldCategory, Category newCategory) {
        synchronized (transactions) {
            for (int i = 0; i < transactions.size(); i++) {
                if (oldCategory.equals(transactions.get(i).category)) {
                    // Cached objects are replaced by copies, and stream emits even if nothing
                    // matched.
                    Transaction transaction = transactions.get(i).copy();
                    // newCategory is stored as given, unlike editCategory, which builds a new
                    // Category.
                    transaction.category = newCategory;
                    transactions.set(i, transaction);
                }
            }
            stream.onNext(transactions);
        }
    }

    boolean hasUnsyncedEventsOnDate(DateTime date) {
        // Lookup uses the exact millis, so only start-of-day values can match the keys; days never
        // flagged return null and count as false.
        Boolean b = unsyncedStateMap.get(date.getMillis());
        return b == null ? false : b; //unboxing
    }

    /**
     * Returns the live map, so callers see later rebuilds.
     */
    LongSparseArray<Boolean> getUnsyncedStates() {
        return unsyncedStateMap;
    }

    boolean hasUnconfirmedEventsOnDate(DateTime date) {
        Boolean b = unconfirmedStateMap.get(date.getMillis());
        return b == null ? false : b; //unboxing
    }

    LongSparseArray<Boolean> getUnconfirmedStates() {
        return unconfirmedStateMap;
    }

    private void updateState(Transaction transaction) {
        // Only sets true flags; removing stale flags is left to updateAllStates.
        if (!transaction.confirmed) {
            unconfirmedStateMap.put(transaction.date.withTimeAtStartOfDay().getMillis(), true);
        }
        if (helper.isUnsynced(transaction)) {
            unsyncedStateMap.put(transaction.date.withTimeAtStartOfDay().getMillis(), true);
        }
    }

    private void updateAllStates() {
        // Both maps are cleared first, so a day whose flagged transactions were removed or changed
        // drops out.
        unsyncedStateMap.clear();
        unconfirmedStateMap.clear();
        synchronized (transactions) {
            for (Transaction transaction : transactions) {
                updateState(transaction);
            }
        }
    }

}
