/*
 * Caches overview data in a LongSparseArray keyed by milliseconds and fetches missing entries from
 * RemoteCalendarSource. get() builds a key from the DateTime and negates it when the timeZone flag
 * is set, so the two variants of one instant live under opposite signs. It answers from the cache
 * when it can, and otherwise calls load(), which sorts the groups and stores the response.
 * hasCache() and clearDateTime() both work on this signed key scheme, and getIdentifier() comes
 * from the parent class.
 */
package co.meltato.storage.repository.overview;

import android.util.LongSparseArray;

import co.meltato.model.overview.CategoryGroup;
import co.meltato.model.overview.OverviewData;
import co.meltato.model.overview.OverviewGroup;
import co.meltato.storage.preference.CachePreferences;
import co.meltato.storage.repository.calendar.RemoteCalendarSource;
import co.meltato.storage.repository.shared.CalendarDependentRepository;

import io.reactivex.Observable;

import java.util.Collections;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class OverviewRepository extends CalendarDependentRepository {
    private final RemoteCalendarSource calendarService;
    private final LongSparseArray<OverviewData> memorySource;

    @Inject
    OverviewRepository(RemoteCalendarSource calendarService, CachePreferences preferences) {
        super(preferences);

        this.calendarService = calendarService;
        memorySource = new LongSparseArray<>();
    }

    @Override
    public void clear() {
        memorySource.clear();
    }

    /**
     * Only keys built from exactly the first instant of the year or month, in dateTime's own zone,
     * are removed; a key cached from any other millisecond stays.
     */
    public void clearDateTime(DateTime dateTime) {
        // negative key: first day of the year
        memorySource.remove(-dateTime.withMonthOfYear(1).withDayOfMonth(1).withTimeAtStartOfDay().toDate().getTime());

        // positive key: first day of the month
        memorySource.remove(dateTime.withDayOfMonth(1).withTimeAtStartOfDay().toDate().getTime());
    }

    /**
     * Checks both signs for the exact millisecond, so a hit under either flag counts: 1000 matches
     * key 1000 or -1000. At epoch zero both keys are the same entry.
     */
    public boolean hasCache(DateTime dateTime) {
        return memorySource.indexOfKey(dateTime.getMillis()) >= 0 || memorySource.indexOfKey(-dateTime.getMillis()) >= 0;
    }

    public Observable<OverviewGroup> get(DateTime dateTime, boolean expense, boolean timeZone) {
        long key = dateTime.getMillis();
        if(timeZone) {
            // For example, 1,500,000 ms is cached under -1,500,000, while the service still
            // receives the positive 1,500,000.
            key = -key;
        }

        OverviewData data = memorySource.get(key);
        if(data != null) {
            return Observable.just(expense ? data.expenses : data.income);
        }

        return load(key, dateTime.getMillis(), timeZone).flatMap(e -> Observable.just(expense ? e.expenses : e.income));
    }

    private Observable<OverviewData> load(long key, long time, boolean timeZone) {
        // The flag is sent as Boolean true or as null, never false. Sorting and caching run on
        // each emitted item, before subscribers see it.
        return calendarService.getOverview(getIdentifier(), time, timeZone ? true : null).doOnNext(overviewData -> {
            // sort the groups by the current month total
            Collections.sort(overviewData.expenses.groups, new CategoryGroup.ThisMonthComparator());
            Collections.sort(overviewData.income.groups, new CategoryGroup.ThisMonthComparator());

            if(memorySource.get(key) != null) {
                // another call cached this key while ours was pending; drop the cached entry
                memorySource.remove(key);
            } else {
                memorySource.put(key, overviewData);
            }
        });
    }
}
