/*
 * Keeps the current calendar's transactions in three stores, an in-memory cache whose stream
 * callers observe, a local database and the remote calendar API, and keeps them in step. Loads
 * copy local rows into memory first, then fetch the same range from the server and either merge it
 * in or replace everything from the range start. Adds and edits change memory at once, then send a
 * request and, on success, rewrite local rows, clear the overview for the touched dates and reload
 * a window two months either side.
 */
package co.meltato.storage.repository.transaction;

import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import co.meltato.component.sync.SyncService;
import co.meltato.model.base.BaseTransaction;
import co.meltato.model.category.Category;
import co.meltato.model.operation.BalanceUpdate;
import co.meltato.model.operation.Transaction;
import co.meltato.model.operation.Transfer;
import co.meltato.networking.error.ConnectionException;
import co.meltato.networking.error.OfflineActionException;
import co.meltato.networking.model.EventsResponseData;
import co.meltato.networking.model.TransactionPostBody;
import co.meltato.storage.database.Database;
import co.meltato.storage.database.dao.CategoryDao;
import co.meltato.storage.database.dao.UserDao;
import co.meltato.storage.database.entity.StoredCategory;
import co.meltato.storage.database.entity.transaction.StoredTransaction;
import co.meltato.storage.preference.CachePreferences;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.storage.repository.balance.BalanceRepository;
import co.meltato.storage.repository.calendar.RemoteCalendarSource;
import co.meltato.storage.repository.overview.OverviewRepository;
import co.meltato.storage.repository.shared.CalendarDependentRepository;
import co.meltato.util.CalendarUtils;
import co.meltato.util.model.OperationHelper;
import co.meltato.util.model.RepeatHelper;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;

/**
 * CalendarDependentRepository supplies getIdentifier(), which is written into each transaction's
 * calendarId and sent as the calendar id of remote calls, and the preferences field read for the
 * selected team.
 */
public class TransactionRepository extends CalendarDependentRepository {

    private final OverviewRepository overviewRepository;
    private final RemoteTransactionSource remoteSource;
    private final LocalTransactionSource localSource;
    /**
     * In-memory cache behind getStream; most writes reach it before the server answers.
     */
    private final MemoryTransactionSource memorySource;
    private final RemoteCalendarSource calendarRemoteSource;
    private final BalanceRepository balanceRepo;
    /**
     * Each ranged load pushes a value here and ends with takeUntil on this subject, so a new one
     * completes any earlier one still running; it subscribes after its own signal, so it is not
     * cut off by it.
     */
    private final Subject loadCancelationSubject = PublishSubject.create().toSerialized();

    private final FirebaseJobDispatcher jobDispatcher;
    private final OperationHelper helper;
    private final GeneralPreferences generalPreferences;
    private final CategoryDao categoryDao;
    private final UserDao userDao;

    @Inject
    public TransactionRepository(OverviewRepository overviewRepository,
                                 RemoteTransactionSource remoteSource,
                                 LocalTransactionSource localSource,
                                 MemoryTransactionSource memorySource,
                                 RemoteCalendarSource calendarRemoteSource,
                                 BalanceRepository balanceRepo,
                                 FirebaseJobDispatcher jobDispatcher,
                                 OperationHelper helper,
                                 CachePreferences preferences,
                                 Database database,
                                 GeneralPreferences generalPreferences) {
        super(preferences);
        this.overviewRepository = overviewRepository;
        this.remoteSource = remoteSource;
        this.localSource = localSource;
        this.memorySource = memorySource;
        this.calendarRemoteSource = calendarRemoteSource;
        this.balanceRepo = balanceRepo;
        this.jobDispatcher = jobDispatcher;
        this.helper = helper;
        this.generalPreferences = generalPreferences;
        categoryDao = database.categoryDao();
        userDao = database.userDao();
    }

    @Override
    public void clear() {
        memorySource.clear();
        balanceRepo.clear();
    }

    public Subject<List<Transaction>> getStream() {
        return memorySource.getStream();
    }

    public void sync() {
        SyncService.launch(jobDispatcher);
    }

    public Observable<List<Transaction>> load() {
        // When getIdentifier() returns -1 nothing is loaded: the memory cache is emptied and one
        // empty list is emitted.
        if (getIdentifier() == -1) {
            memorySource.clear();
            return Observable.just(new ArrayList<>());
        }
        // The window runs from the start of the day two months back to 23:59:59.999 of the day two
        // months ahead, as plusDays(1).minusMillis(1) turns the next midnight into the last
        // millisecond. Override mode means server data replaces cached data from the window start.
        DateTime dateFrom = DateTime.now().withTimeAtStartOfDay();
        return loadTransactions(dateFrom.minusMonths(2),
                dateFrom.plusMonths(2).plusDays(1).minusMillis(1), true);
    }

    public Observable<List<Transaction>> loadLocalOnly() {
        if (getIdentifier() == -1) {
            memorySource.clear();
            return Observable.just(new ArrayList<>());
        }
        DateTime dateFrom = DateTime.now().withTimeAtStartOfDay();
        // Same window as load(), but only the local database is read.
        return loadFromLocal(dateFrom.minusMonths(2),
                dateFrom.plusMonths(2).plusDays(1).minusMillis(1));
    }

    /**
     * The end is widened to its day's last millisecond; an end already at 23:59:59.999 is
     * unchanged, since withTimeAtStartOfDay first brings it back to that midnight.
     */
    public Observable<List<Transaction>> load(DateTime dateFrom, DateTime dateTo, boolean offlineMode) {
        loadCancelationSubject.onNext(1);
        Observable<List<Transaction>> startAction;
        if (getIdentifier() == -1) {
            memorySource.clear();
            startAction = Observable.just(new ArrayList<>());
        } else {
            startAction = loadTransactions(dateFrom.withTimeAtStartOfDay(),
                    dateTo.withTimeAtStartOfDay().plusDays(1).minusMillis(1), offlineMode);
        }
        return startAction
                .takeUntil(loadCancelationSubject);
    }

    /**
     * The local list only fills the memory cache; flatMap discards it, so the result is whatever
     * save or override emits. A remote or saving failure becomes an empty completion, so callers
     * see no error and keep the data already cached.
     */
    private Observable loadTransactions(DateTime dateFrom, DateTime dateTo, boolean offlineMode) {
        Observable<List<Transaction>> localAction = loadFromLocal(dateFrom, dateTo);
        Observable onlineAction = loadFromRemote(dateFrom, dateTo)
                .flatMap(eventData -> offlineMode ? override(dateFrom, eventData) : save(eventData))
                .onErrorResumeNext(Observable.empty());
        return localAction.flatMap(localEvents -> onlineAction);
    }

    // Loads from the local database and caches the result in memory
    private Observable<List<Transaction>> loadFromLocal(DateTime dateFrom, DateTime dateTo) {
        // first(new ArrayList<>()) keeps only the first list the memory insert emits, or an empty
        // one, so the chain ends after one result; it is then narrowed to the range and sorted
        // newest first, as the comparator compares o2 to o1.
        return localSource.get(dateFrom, dateTo, getIdentifier())
                .map(transactions -> {
                    setCalendarId(transactions);
                    return transactions;
                })
                .flatMap(memorySource::insertOrUpdate)
                .first(new ArrayList<>())
                .flatMapObservable(Observable::fromIterable)
                .filter(t -> CalendarUtils.isBetween(t.date, dateFrom, dateTo))
                .toSortedList((o1, o2) -> DateTimeComparator.getInstance().compare(o2.date, o1.date))
                .toObservable();
    }

    // Loads from the remote calendar source
    private Observable<EventsResponseData> loadFromRemote(DateTime dateFrom, DateTime dateTo) {
        return calendarRemoteSource.getEvents(getIdentifier(), dateFrom.getMillis(), dateTo.getMillis())
                .map(eventsResponse -> {
                    Collections.sort(eventsResponse.transactions, new BaseTransaction.TimeComparator());
                    setCalendarId(eventsResponse.transactions);
                    return eventsResponse;
                });
    }

    /**
     * Merge mode: concat starts each write only when the previous completes, and nothing is
     * deleted first. transformToStoredTransactions runs when save is called, on the thread
     * delivering the response.
     */
    private Observable save(EventsResponseData eventData) {
        Observable saveBalanceAction = balanceRepo.insertOrUpdate(eventData.balances)
                .subscribeOn(Schedulers.io());

        Observable saveToMemoryAction = memorySource.insertOrUpdate(eventData.transactions)
                .subscribeOn(Schedulers.io());

        Observable saveToDiscAction = localSource.insertOrUpdate(transformToStoredTransactions(eventData.transactions))
                .subscribeOn(Schedulers.io());

        return Observable.concat(saveBalanceAction, saveToMemoryAction, saveToDiscAction);
    }

    /**
     * Override mode: each store deletes from dateFrom before inserting the response, so entries
     * gone from the server disappear; merge runs the three chains at once, so order holds only
     * within each.
     */
    private Observable override(DateTime dateFrom, EventsResponseData eventData) {
        Observable saveBalanceAction = balanceRepo.delete(dateFrom)
                .flatMap(o -> balanceRepo.insertOrUpdate(eventData.balances))
                .subscribeOn(Schedulers.io());

        Observable saveToMemoryAction = memorySource.delete(dateFrom)
                .flatMap(o -> memorySource.insertOrUpdate(eventData.transactions))
                .subscribeOn(Schedulers.io());

        Observable saveToDiscAction = localSource.delete(dateFrom, getIdentifier())
                .flatMap(o -> localSource.insertOrUpdate(transformToStoredTransactions(eventData.transactions)))
                .subscribeOn(Schedulers.io());

        return Observable.merge(saveBalanceAction, saveToMemoryAction, saveToDiscAction);
    }

    private void setCalendarId(List<Transaction> transactions) {
        for (Transaction t : transactions) {
            t.calendarId = getIdentifier();
        }
    }

    /**
     * Writes each owner to the user table and each category under the selected team before
     * building the stored row, on whichever thread calls this.
     */
    private List<StoredTransaction> transformToStoredTransactions(List<Transaction> transactions) {
        List<StoredTransaction> result = new ArrayList<>(transactions.size());
        int teamId = preferences.getSelectedTeam();
        for (Transaction t : transactions) {
            userDao.insert(t.owner);
            categoryDao.insert(new StoredCategory(t.category, teamId));
            result.add(new StoredTransaction(t));
        }
        return result;
    }

    /**
     * A null date gives an observable that emits nothing, not an empty list; otherwise memory is
     * filtered to that whole day.
     */
    public Observable<List<Transaction>> get(DateTime date) {
        if (date == null) {
            return Observable.empty();
        }
        return memorySource.get()
                .flatMap(Observable::fromIterable)
                .filter(t -> CalendarUtils.isBetween(t.date, date.withTimeAtStartOfDay(),
                        date.withTimeAtStartOfDay().plusDays(1).minusMillis(1)))
                .toList()
                .toObservable();
    }

    /**
     * Fire-and-forget reload in override mode; going through the ranged load, it cancels any load
     * still running.
     */
    private void reloadFrom(DateTime dateFrom) {
        load(dateFrom.withTimeAtStartOfDay().minusMonths(2),
                dateFrom.withTimeAtStartOfDay().plusMonths(2).plusDays(1).minusMillis(1),
                true)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public boolean hasUnsyncedEventsOnDate(DateTime date) {
        return memorySource.hasUnsyncedEventsOnDate(date);
    }

    public LongSparseArray<Boolean> getUnsyncedStates() {
        return memorySource.getUnsyncedStates();
    }

    public boolean hasUnconfirmedEventsOnDate(DateTime date) {
        return memorySource.hasUnconfirmedEventsOnDate(date);
    }

    public LongSparseArray<Boolean> getUnconfirmedStates() {
        return memorySource.getUnconfirmedStates();
    }

    /**
     * Works on the caller's object in place and returns nothing; results show only in the stores.
     */
    public void add(Transaction transaction, int actionKey, boolean addSynced) {
        transaction.value = Math.abs(transaction.value);
        if (!TextUtils.isEmpty(transaction.note)) {
            transaction.note = transaction.note.trim();
        }
        Observable<Transaction> observable = Observable.empty();
        // Key 1 adds as given, 2 forces income, 3 sends a transfer, 4 a balance update; any other
        // key keeps the empty observable, so nothing happens.
        switch (actionKey) {
            case 4:
                observable = addBalanceUpdate(transaction, addSynced);
                break;
            case 3:
                observable = addTransafer(transaction, addSynced);
                break;
            case 2:
                transaction.type = "income";
                observable = addTransaction(transaction, addSynced);
                break;
            case 1:
                observable = addTransaction(transaction, addSynced);
                break;
        }

        observable
                .map(t -> {
                    generalPreferences.incrementTransactionCount();
                    reloadFrom(t.date);
                    return t;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    private void clearOverviewRepository(DateTime transactionDate) {
        overviewRepository.clearDateTime(transactionDate);
    }

    /**
     * The memory add happens at call time. On subscription a copy is stored locally with the given
     * flag and posted; posting errors are swallowed, leaving the local row and memory entry as
     * they were.
     */
    private Observable<Transaction> addTransaction(Transaction transaction, boolean isSynced) {
        memorySource.add(getIdentifier(), transaction);
        return Observable
                .fromCallable(() -> {
                    localSource.insert(new StoredTransaction(transaction.copy(), isSynced));
                    return new TransactionPostBody(transaction, isSynced);
                })
                .flatMap(eventBody -> calendarRemoteSource.addTransaction(getIdentifier(), eventBody)
                        .doOnNext(t -> onSuccessfullAdd(transaction, t))
                        .onErrorResumeNext(Observable.empty()));
    }

    /**
     * Like addTransaction, but posted to transaction.sourceCalendarId, and the transaction itself,
     * not a copy, is stored.
     */
    private Observable<Transaction> addTransafer(Transaction transaction, boolean isSynced) {
        memorySource.add(getIdentifier(), transaction);
        return Observable
                .fromCallable(() -> {
                    localSource.insert(new StoredTransaction(transaction, isSynced));
                    return new Transfer(transaction);
                })
                .flatMap(eventBody -> calendarRemoteSource.addTransfer(transaction.sourceCalendarId, eventBody)
                        .doOnNext(t -> onSuccessfullAdd(transaction, t))
                        .onErrorResumeNext(Observable.empty()));
    }

    /**
     * Memory and the local database get a difference against the current balance; the server gets
     * a BalanceUpdate built from the unchanged input.
     */
    private Observable<Transaction> addBalanceUpdate(Transaction transaction, boolean isSynced) {
        // Calculate if this was income or expense
        Transaction balanceUpdateTransaction = transaction.copy();
        double currentBalance = balanceRepo.get(balanceUpdateTransaction.date).balance;
        double changeValue = Math.abs(balanceUpdateTransaction.value)
                * (balanceUpdateTransaction.type.equals("expense") ? -1 : 1);
        // The adjustment is the target minus the current balance. Example: balance 100 and an
        // expense of 30 give changeValue -30, so value is -30 - 100 = -130 and the type becomes
        // "expense".
        balanceUpdateTransaction.value = changeValue - currentBalance;
        // A difference of exactly 0 counts as income.
        balanceUpdateTransaction.type = balanceUpdateTransaction.value < 0 ? "expense" : "income";
        memorySource.add(getIdentifier(), balanceUpdateTransaction);

        return Observable
                .fromCallable(() -> {
                    localSource.insert(new StoredTransaction(balanceUpdateTransaction, isSynced));
                    return new BalanceUpdate(transaction);
                })
                .flatMap(balanceUpdate -> calendarRemoteSource.addBalanceUpdate(getIdentifier(), balanceUpdate)
                        .doOnNext(t -> onSuccessfullAdd(balanceUpdateTransaction, t))
                        .doOnError(e -> {
                            localSource.delete(balanceUpdateTransaction);
                            localSource.insert(new StoredTransaction(transaction, isSynced));
                        })
                        .onErrorResumeNext(Observable.empty()));
    }

    /**
     * The local row is deleted before the server's row is inserted, so the entry is not stored
     * twice.
     */
    private void onSuccessfullAdd(Transaction transaction, Transaction added) {
        clearOverviewRepository(transaction.date);
        memorySource.update(transaction, added);
        localSource.delete(transaction);
        localSource.insert(new StoredTransaction(added));
    }

    /**
     * Memory is updated at call time, before the returned Completable is subscribed.
     */
    public Completable edit(Transaction transaction, Transaction newTransaction) {
        transaction.value = Math.abs(transaction.value);
        newTransaction.value = Math.abs(newTransaction.value);
        boolean isNewTransactionSynced = !helper.isUnsynced(newTransaction);

        memorySource.update(transaction, newTransaction);

        if (isNewTransactionSynced) {
            // On failure memory is reset with the original and a ConnectionException becomes
            // OfflineActionException; only on success is the local row rewritten, the overview
            // cleared and the area reloaded.
            return Completable.fromObservable(remoteSource.update(newTransaction.id, "only-this", newTransaction))
                    .onErrorResumeNext(throwable -> {
                        memorySource.update(transaction);
                        return Completable.error(throwable instanceof ConnectionException ?
                                new OfflineActionException() : throwable);
                    })
                    .doOnComplete(() -> {
                        clearOverviewRepository(newTransaction.date);
                        localSource.update(newTransaction, transaction);
                        // Reload around the date affected by the edit
                        reloadFrom(memorySource.getReloadDateForEdit(transaction, newTransaction));
                    });
        } else {
            // Unsynced entries are never sent; only the local row changes, on subscription.
            return Completable.fromAction(() -> localSource.update(newTransaction, transaction));
        }
    }

    public Completable edit(Transaction transaction, Transaction newTransaction, String editScope) {
        transaction.value = Math.abs(transaction.value);
        newTransaction.value = Math.abs(newTransaction.value);

        if (helper.isUnsynced(newTransaction)) {
            memorySource.update(transaction, newTransaction);
            return Completable.fromAction(() -> localSource.update(newTransaction, transaction));
        }

        // Taken before memory is updated, so the list holds the pre-edit entries; on success they
        // are removed from both stores and the reload refills the range.
        DateTime reloadDate = memorySource.getReloadDateForEdit(transaction, newTransaction);
        final List<Transaction> transactionsFrom = Collections.unmodifiableList(memorySource.getFrom(reloadDate));
        memorySource.update(transaction, newTransaction);
        // An id of 0 selects the repeating endpoint, using the new repeat's index, or the old
        // one's when the new repeat is null.
        Observable request = newTransaction.id == 0 ?
                remoteSource.updateRepeating(newTransaction.templateId,
                        (newTransaction.repeat == null ? transaction.repeat : newTransaction.repeat).index,
                        editScope, newTransaction)
                : remoteSource.update(newTransaction.id, editScope, newTransaction);
        return Completable.fromObservable(request)
                .onErrorResumeNext(throwable -> {
                    memorySource.update(transaction);
                    return Completable.error(throwable instanceof ConnectionException ?
                            new OfflineActionException() : throwable);
                })
                .doOnComplete(() -> {
                    clearOverviewRepository(newTransaction.date);
                    memorySource.delete(transactionsFrom);
                    localSource.delete(transactionsFrom);
                    reloadFrom(reloadDate);
                });
    }

    /**
     * The count rises at call time, whether or not the edit succeeds.
     */
    public Completable confirm(Transaction transaction) {
        Transaction newTransaction = transaction.copy();
        newTransaction.confirmed = true;
        generalPreferences.incrementTransactionCount();
        return RepeatHelper.doesNotRepeat(transaction.repeat) ?
                edit(transaction, newTransaction) :
                edit(transaction, newTransaction, "only-this");
    }

    /**
     * Unsynced entries leave memory at once and the local database on subscription; synced ones
     * only after the server answers.
     */
    public Completable delete(Transaction transaction) {
        if (helper.isUnsynced(transaction)) {
            memorySource.delete(transaction);
            return Completable.fromAction(() -> localSource.delete(transaction));
        } else {
            return remoteSource.delete(transaction.id, "only-this")
                    .onErrorResumeNext(throwable -> {
                        if (throwable instanceof ConnectionException) {
                            return Completable.error(new OfflineActionException());
                        } else {
                            deleteAndReloadData(transaction);
                            return Completable.error(throwable);
                        }
                    })
                    .doOnComplete(() -> deleteAndReloadData(transaction));
        }
    }

    /**
     * Also lowers the transaction count, unlike the list version.
     */
    private void deleteAndReloadData(Transaction transaction) {
        clearOverviewRepository(transaction.date);
        memorySource.delete(transaction);
        localSource.delete(transaction);
        reloadFrom(transaction.date);
        generalPreferences.decrementTransactionCount();
    }

    public Completable delete(Transaction transaction, String scope) {
        boolean isSynced = !helper.isUnsynced(transaction);
        final List<Transaction> from;
        // "only-this" removes just this entry, and so does any scope for an unsynced entry, which is
        // cached as one entry. Any other scope removes every cached entry from the start of that day
        // onward, and the reload after the request brings back the ones it should keep.
        if (scope.equals("only-this") || !isSynced) {
            from = new ArrayList<>(1);
            from.add(transaction);
        } else {
            from = memorySource.getFrom(transaction.date.withTimeAtStartOfDay());
        }

        if (isSynced) {
            // An id of 0 reads transaction.repeat.index, so repeat must not be null on that path.
            Completable deleteRequest = transaction.id == 0 ?
                    remoteSource.deleteRepeating(transaction.templateId, transaction.repeat.index, scope) :
                    remoteSource.delete(transaction.id, scope);
            return deleteRequest
                    .onErrorResumeNext(throwable -> {
                        if (throwable instanceof ConnectionException) {
                            return Completable.error(new OfflineActionException());
                        } else {
                            deleteAndReloadData(from, transaction.date);
                            return Completable.error(throwable);
                        }
                    })
                    .doOnComplete(() -> deleteAndReloadData(from, transaction.date));
        } else {
            memorySource.delete(from);
            return Completable.fromAction(() -> localSource.delete(from));
        }
    }

    /**
     * Clears the overview for each entry's date, as a scoped delete can span many days; the count
     * is not changed.
     */
    private void deleteAndReloadData(final List<Transaction> from, DateTime reloadDate) {
        for (Transaction t : from) {
            clearOverviewRepository(t.date);
        }
        memorySource.delete(from);
        localSource.delete(from);
        // Reload around the given date
        reloadFrom(reloadDate);
    }

    /**
     * Only the memory cache changes.
     */
    public void editCategory(Category category) {
        memorySource.editCategory(category);
    }

    /**
     * The local update goes by category id.
     */
    public void replaceCategory(Category toDelete, Category toThis) {
        memorySource.replaceCategory(toDelete, toThis);
        localSource.updateWithCategory(toDelete.id, toThis.id);
    }
}
