/*
 * Keeps balances for the current calendar in two places: an in-memory map keyed by epoch millis,
 * which feeds the live stream and all lookups, and database rows tagged with the current
 * identifier. Writes and deletes return merged Observables that touch both stores only once
 * subscribed. load fills memory from the database, and reads are answered from memory alone, so
 * get returns an empty map until load has run.
 */
package co.meltato.storage.repository.balance;

import androidx.collection.LongSparseArray;

import co.meltato.model.calendar.Balance;
import co.meltato.storage.database.entity.StoredBalance;
import co.meltato.storage.preference.CachePreferences;
import co.meltato.storage.repository.shared.CalendarDependentRepository;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class BalanceRepository extends CalendarDependentRepository {

    private final LocalBalanceSource localSource;
    private final MemoryBalanceSource memorySource;

    @Inject
    public BalanceRepository(LocalBalanceSource localSource, MemoryBalanceSource memorySource, CachePreferences preferences) {
        super(preferences);
        this.localSource = localSource;
        this.memorySource = memorySource;
    }

    /**
     * Only the in-memory copy is dropped; stored rows stay and come back on the next load.
     */
    @Override
    public void clear() {
        memorySource.clear();
    }

    /**
     * getIdentifier() is read here, when the call is made, not when the returned Observable is
     * subscribed.
     */
    public Observable insertOrUpdate(List<Balance> balances) {
        List<StoredBalance> storedBalances = new ArrayList<>(balances.size());
        for(Balance balance : balances) {
            storedBalances.add(new StoredBalance(balance, getIdentifier()));
        }
        return Observable.merge(memorySource.insertOrUpdate(balances), localSource.insertOrUpdate(storedBalances));
    }


    public Observable delete(DateTime from) {
        return Observable.merge(memorySource.delete(from), localSource.delete(from));
    }

    public Subject<LongSparseArray<Balance>> getStream() {
        return memorySource.getStream();
    }

    /**
     * An identifier of -1, the value MemoryCalendarSource saves when no calendar is selected,
     * skips the database and publishes an empty map. Otherwise the stored list replaces memory
     * once the query succeeds, which also pushes it to the stream.
     */
    public Single<List<Balance>> load() {
        if (getIdentifier() == -1) {
            memorySource.set(new ArrayList<>());
            return Single.just(new ArrayList<>());
        }
        return localSource.getAll(getIdentifier()).doOnSuccess(memorySource::set);
    }

    public LongSparseArray<Balance> get() {
        return memorySource.get();
    }

    /**
     * The key is the start of the day in the DateTime's zone, so a query for 14:30 on some day
     * only finds a balance whose date is that day's midnight.
     */
    public Balance get(DateTime dateTime) {
        return memorySource.get().get(dateTime.withTimeAtStartOfDay().getMillis());
    }

}
