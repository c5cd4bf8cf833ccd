/*
 * In-memory balance map keyed by each balance's date in epoch millis, with a PublishSubject that
 * republishes the map after inserts and full replacements. get() and the stream hand out the same
 * map object, so observers see later in-place changes; delete instead swaps in a new map.
 */
package co.meltato.storage.repository.balance;

import androidx.collection.LongSparseArray;

import co.meltato.model.calendar.Balance;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class MemoryBalanceSource {

    /**
     * Reassigned only by delete; set and clear mutate this instance in place.
     */
    private LongSparseArray<Balance> balances = new LongSparseArray<>();
    /**
     * A PublishSubject, so subscribers receive only emissions made after they subscribe.
     */
    private final Subject<LongSparseArray<Balance>> stream = PublishSubject.create();

    @Inject
    public MemoryBalanceSource() {
    }

    /**
     * Balances with an equal date key overwrite each other, so inserting two balances for the same
     * millis keeps the later one.
     */
    Observable<LongSparseArray<Balance>> insertOrUpdate(List<Balance> changed) {
        return Observable.fromCallable(() -> {
            for(Balance balance : changed) {
                balances.put(balance.date.getMillis(), balance);
            }
            return balances;
        }).doOnNext(stream::onNext);
    }

    /**
     * Keeps only balances dated strictly before the given instant; one dated exactly at it is
     * removed. The new map goes to this Observable's subscriber, not to the stream.
     */
    public Observable<LongSparseArray<Balance>> delete(DateTime dateTime) {
        return Observable.fromCallable(() -> {
            LongSparseArray<Balance> balancesToKeep = new LongSparseArray<>();
            for(int i = 0; i < balances.size(); i++) {
                Balance balance = balances.get(balances.keyAt(i));
                if(balance.date.isBefore(dateTime)) {
                    balancesToKeep.put(balance.date.getMillis(), balance);
                }
            }
            balances = balancesToKeep;
            return balances;
        });
    }

    public Subject<LongSparseArray<Balance>> getStream() {
        return stream;
    }

    public LongSparseArray<Balance> get() {
        return balances;
    }

    /**
     * Refills the existing map, then emits once; an empty list emits an empty map.
     */
    public void set(List<Balance> balances) {
        this.balances.clear();
        for(Balance balance : balances) {
            this.balances.put(balance.date.getMillis(), balance);
        }
        this.stream.onNext(this.balances);
    }

    /**
     * Empties the map without emitting on the stream.
     */
    public void clear() {
        balances.clear();
    }
}
