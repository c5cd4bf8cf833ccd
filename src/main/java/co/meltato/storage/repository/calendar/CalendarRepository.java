/*
 * Coordinates the calendar list with everything that depends on the selected calendar. Changes go
 * to the server first, then to the in-memory list, which also picks the selection and publishes
 * the list, then to the transaction, balance and overview repositories, and finally to the local
 * database. The selection must be set in memory before resetCalendar runs, because that method
 * reads it. Balances always load before transactions because the two loads are chained.
 */
package co.meltato.storage.repository.calendar;

import co.meltato.model.calendar.Calendar;
import co.meltato.networking.model.DuplicateCalendarPostBody;
import co.meltato.storage.repository.balance.BalanceRepository;
import co.meltato.storage.repository.overview.OverviewRepository;
import co.meltato.storage.repository.shared.IdDependentRepository;
import co.meltato.storage.repository.team.RemoteTeamSource;
import co.meltato.storage.repository.transaction.TransactionRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CalendarRepository extends IdDependentRepository {

    private final LocalCalendarSource localSource;
    private final MemoryCalendarSource memorySource;
    private final RemoteCalendarSource remoteSource;
    private final RemoteTeamSource remoteTeamSource;
    private final TransactionRepository eventRepository;
    private final BalanceRepository balanceRepository;
    private final OverviewRepository overviewRepository;

    @Inject
    public CalendarRepository(LocalCalendarSource localSource, MemoryCalendarSource memorySource, RemoteCalendarSource remoteSource, RemoteTeamSource remoteTeamSource, TransactionRepository eventRepository, BalanceRepository balanceRepository, OverviewRepository overviewRepository) {
        this.localSource = localSource;
        this.memorySource = memorySource;
        this.remoteSource = remoteSource;
        this.remoteTeamSource = remoteTeamSource;
        this.eventRepository = eventRepository;
        this.balanceRepository = balanceRepository;
        this.overviewRepository = overviewRepository;
    }

    /**
     * Clears calendars, transactions and overviews in memory; the balance repository is not
     * cleared here.
     */
    @Override
    public void clear() {
        memorySource.clear();
        eventRepository.clear();
        overviewRepository.clear();
    }

    public Subject<List<Calendar>> getStream() {
        return memorySource.getStream();
    }

    public List<Calendar> getAll() {
        return memorySource.get();
    }

    /**
     * Nothing loads until the caller subscribes to the returned Observable; it then loads balances
     * and afterwards only locally stored transactions.
     */
    public Observable setAndReloadFromLocal(List<Calendar> calendars) {
        memorySource.set(calendars);
        resetCalendar();
        return balanceRepository.load()
                .toObservable()
                .flatMap(balances -> eventRepository.loadLocalOnly());
    }

    /**
     * The reload is started here on the io scheduler, and this method returns at once.
     */
    public void setAndReloadFromRemote(List<Calendar> calendars) {
        memorySource.set(calendars);
        resetAndReloadFromRemote();
    }

    public Calendar getCalendar(int calendarId) {
        return memorySource.getCalendar(calendarId);
    }

    public Calendar getSelectedCalendar() {
        return memorySource.getSelected();
    }

    /**
     * Choosing the calendar that is already selected does nothing. A null calendar skips that
     * check, so it always clears the selection and triggers a reload.
     */
    public void setSelectedCalendar(Calendar calendar) {
        if (calendar != null && calendar.equals(memorySource.getSelected())) {
            return;
        }
        memorySource.setSelected(calendar);
        resetAndReloadFromRemote();
    }

    private void resetCalendar() {
        Calendar selected = memorySource.getSelected();
        eventRepository.setSelectedCalendar(selected);
        balanceRepository.setSelectedCalendar(selected);
        overviewRepository.setSelectedCalendar(selected);
    }

    /**
     * The subscription has empty handlers, so neither completion nor an error is reported back,
     * and the returned Disposable is not kept.
     */
    private void resetAndReloadFromRemote() {
        resetCalendar();
        balanceRepository.load()
                .toObservable()
                .flatMap(balances -> eventRepository.load())
                .subscribeOn(Schedulers.io())
                .ignoreElements()
                .subscribe(() -> {
                }, error -> {
                });
    }

    /**
     * getIdentifier() is sent as the team in the request and also stored as the teamId of the
     * local row. add makes the new calendar the selection before the reload reads it.
     */
    public Observable<Calendar> create(String name) {
        return remoteTeamSource.createCalendar(getIdentifier(), new Calendar(name)).doOnNext(calendar -> {
            memorySource.add(calendar);
            resetAndReloadFromRemote();
            localSource.insert(calendar, getIdentifier());
        });
    }

    /**
     * The copy is named after the source with " - Copy" appended, so "Budget" becomes "Budget -
     * Copy", and is then handled like a newly created calendar.
     */
    public Observable<Calendar> duplicate(Calendar calendar) {
        return remoteSource.duplicateCalendar(calendar.id, new DuplicateCalendarPostBody(calendar.name + " - Copy")).doOnNext(duplicated -> {
            memorySource.add(duplicated);
            resetAndReloadFromRemote();
            localSource.insert(duplicated, getIdentifier());
        });
    }

    /**
     * A calendar must be selected: with none, reading its id throws NullPointerException before
     * any request is made. The id is captured first because memorySource.delete moves the
     * selection to the first remaining calendar.
     */
    public Completable delete() {
        int calendarId = memorySource.getSelected().id;
        return remoteSource.delete(calendarId).doOnComplete(() -> {
            memorySource.delete();
            resetAndReloadFromRemote();
            localSource.delete(calendarId);
        });
    }

    /**
     * The PUT response is only used for its id. The calendar is fetched again, and its name and
     * permissions are copied onto the matching entry in memory; nothing is written to the local
     * database here.
     */
    public Observable<Calendar> update(String name) {
        return remoteSource.update(memorySource.getSelected().id, new Calendar(name))
                .flatMap(calendar -> remoteSource.get(calendar.id)).doOnNext(memorySource::update);
    }

    /**
     * Sends the patch body {"path": "isDefault", "value": true} for the selected calendar on the
     * io scheduler and returns nothing. The memory and database updates happen only when the
     * server answers.
     */
    public void markAsDefault() {
        Map<String, Object> patch = new HashMap<>();
        patch.put("path", "isDefault");
        patch.put("value", true);
        remoteSource.patch(memorySource.getSelected().id, patch).doOnNext(calendar -> {
            memorySource.markAsDefault();
            localSource.insert(memorySource.getSelected(), getIdentifier());
        }).subscribeOn(Schedulers.io()).subscribe(ignored -> {
        }, error -> {
        });
    }
}
