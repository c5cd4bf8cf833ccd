/*
 * View model for the home screen. In onStart it subscribes to the account, team, calendar, balance
 * and transaction streams, and turns each emission into data-binding notifications, drawer adapter
 * updates and Callback calls. It owns the month and week pager adapters, rebuilds them when the
 * start-of-week or daily-summary preference changes, and hands the new pair to the Callback. It
 * keeps a per-day transaction limit flag in shouldBlockTransactions. Calendar create, duplicate,
 * delete and rename work runs on the io scheduler and reports errors to
 * Callback.handleRequestError, in some cases with a retry lambda. All subscriptions are held in
 * disposable, which onStart checks to avoid subscribing twice.
 */
package co.meltato.feature.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import co.meltato.BR;
import co.meltato.MeltatoApplication;
import co.meltato.R;
import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.component.billing.Purchase;
import co.meltato.feature.billing.plans.PlanHelper;
import co.meltato.feature.common.billing.BillingViewModel;
import co.meltato.feature.common.error.RequestErrorListener;
import co.meltato.feature.home.calendar.CalendarDay;
import co.meltato.feature.home.calendar.callbacks.DateSelectionListener;
import co.meltato.feature.home.calendar.month.MonthPagerAdapter;
import co.meltato.feature.home.calendar.month.MonthRange;
import co.meltato.feature.home.calendar.week.WeekPagerAdapter;
import co.meltato.feature.home.calendar.week.WeekRange;
import co.meltato.feature.home.drawer.DrawerAdapter;
import co.meltato.feature.home.drawer.DrawerHeaderViewModel;
import co.meltato.feature.home.drawer.DrawerNavigationListener;
import co.meltato.model.Team;
import co.meltato.model.billing.Plan;
import co.meltato.model.calendar.Balance;
import co.meltato.model.calendar.Calendar;
import co.meltato.networking.NetworkStatusMonitor;
import co.meltato.storage.preference.CachePreferences;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.storage.repository.balance.BalanceRepository;
import co.meltato.storage.repository.plan.PlanRepository;
import co.meltato.storage.repository.team.TeamRepository;
import co.meltato.storage.repository.transaction.TransactionRepository;
import co.meltato.util.CalendarUtils;
import co.meltato.util.DynamicLinkUtils;
import co.meltato.util.NumberFormatUtil;
import co.meltato.util.model.CalendarHelper;
import co.meltato.util.model.PermissionManager;
import co.meltato.util.model.TeamHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.DateTimeFieldType;

/**
 * Registers itself as a shared-preference listener in onStart and removes itself in onDestroy, so
 * preference changes reach onSharedPreferenceChanged only between those calls.
 */
public class HomeViewModel extends BillingViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Inject AccountRepository accountRepository;
    @Inject PlanRepository plansRepository;
    @Inject BalanceRepository balanceRepository;
    @Inject TeamRepository teamRepository;
    /**
     * Holds transaction state. Its stream refreshes both pagers, and its load method fetches date
     * ranges as months are paged in onMonthChanged.
     */
    @Inject TransactionRepository eventRepository;
    @Inject GeneralPreferences generalPreferences;
    @Inject OkHttpClient httpClient;
    @Inject AnalyticsManager analytics;
    @Inject NetworkStatusMonitor networkStatusMonitor;
    @Inject CalendarHelper calendarHelper;
    @Inject PlanHelper planHelper;
    @Inject TeamHelper teamHelper;
    @Inject CachePreferences preferences;

    /**
     * Chooses the title format: a seven-day range when true, a month name otherwise.
     */
    private boolean isCollapsed;
    /**
     * Stays null until updateTitle runs. getTitle then falls back to the start of today.
     */
    private DateTime selectedMonth;
    /**
     * First visible day of the last page seen. onMonthChanged compares against it to tell which
     * way the user paged; it starts as the construction time.
     */
    private DateTime firstDate = DateTime.now();
    private WeekPagerAdapter weekAdapter;
    private MonthPagerAdapter monthAdapter;

    /**
     * Stays null until checkTransactionCount runs with a limit set. areTransactionsLocked treats
     * null as unlocked.
     */
    public MutableLiveData<Boolean> shouldBlockTransactions = new MutableLiveData<>();

    /**
     * Implemented by the screen. The view model calls it on the main thread from stream and
     * request results.
     */
    public interface Callback extends RequestErrorListener {
        void dismissSnackbar();
        void onResetCalendarAdapters(MonthPagerAdapter monthAdapter, WeekPagerAdapter weekAdapter);
        void onUpdateCalendarView();
        void showSnackbarInfo(String text);
        void showSubscriptionExpiredSheet();
        void onTeamsOrCalendarsUpdated();
    }

    private final Context context;
    private final Callback viewModelCallback;
    private final DrawerNavigationListener navigationListener;
    private final DateSelectionListener dateSelectionListener;

    private final DrawerHeaderViewModel headerViewModel;
    private DrawerAdapter drawerAdapter;

    /**
     * Cached copy of the stored preference, so reads don't go back to preferences.
     */
    private boolean showFabFtux;

    /**
     * Set from the account stream: false when the account has no plan or a free plan, true
     * otherwise.
     */
    public ObservableBoolean isPremium;

    public HomeViewModel(Context context, Callback viewModelCallback, DrawerNavigationListener navigationListener, DateSelectionListener dateSelectionListener) {
        super(context, viewModelCallback);

        // Injection must come first, because the next lines read generalPreferences, which is null
        // until inject fills the fields.
        MeltatoApplication.getComponent().inject(this);

        this.context = context;
        this.viewModelCallback = viewModelCallback;
        this.navigationListener = navigationListener;
        this.dateSelectionListener = dateSelectionListener;
        this.showFabFtux = generalPreferences.showFabFtux();

        // The pager adapters are built before the header, so getMonthAdapter and getWeekAdapter
        // return non-null from construction on.
        resetCalendarViewAdapters();

        // drawerAdapter is still null here, so isDrawerShowingCalendars returns false and the
        // header starts with calendars not shown.
        headerViewModel = new DrawerHeaderViewModel(context, isDrawerShowingCalendars());
        isPremium = new ObservableBoolean();

        checkTransactionCount();
    }

    public DrawerHeaderViewModel getHeaderViewModel() {
        return headerViewModel;
    }

    /**
     * Only links containing "team-share" trigger the reload; any other link is ignored. The link
     * must be non-null.
     */
    public void handleDynamicLink(String link) {
        if (link.contains("team-share")) {
            // reload everything
            httpClient.dispatcher().cancelAll();

            // clear all data in the repo and database
            accountRepository.clear();

            int id = DynamicLinkUtils.getTeamId(link);
            // The linked team's id is stored as the selected team before the reload below is
            // subscribed.
            preferences.setSelectedTeam(id);
            // Not loadAccount: the stored teams are only those the user owns, and a local load
            // would select one of them over the linked team.
            disposable.add(Observable.concatArray(accountRepository.load(), plansRepository.loadPlans())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {}, viewModelCallback::handleRequestError));
        }
    }

    boolean showFabFtux() {
        return showFabFtux;
    }

    /**
     * Updates both the cached field and the stored preference, so the next construction reads the
     * same value.
     */
    void setShowFabFtux(boolean showFabFtux) {
        this.showFabFtux = showFabFtux;
        generalPreferences.setShowFtuxForFab(showFabFtux);
    }

    boolean isConnectionAvailable() {
        return networkStatusMonitor.isConnectionAvailable();
    }

    @Override
    public void onStart() {
        // Subscribes only while disposable is empty. A repeated onStart with live subscriptions
        // therefore adds no duplicate subscribers and does not call super.onStart or register the
        // preference listener again.
        if (this.disposable.size() == 0) {

            super.onStart();

            disposable.add(accountRepository.getStream()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(account -> {

                        viewModelCallback.dismissSnackbar();

                        notifyPropertyChanged(BR.eventManagementAvailable);
                        headerViewModel.setAccount(account);

                        // Example: a plan with free false gives isPremium true; a null plan or a
                        // free plan gives false.
                        Plan plan = account.plan;
                        if (plan != null) {
                            isPremium.set(!plan.free);
                        } else {
                            isPremium.set(false);
                        }
                    }, viewModelCallback::handleRequestError));

            disposable.add(teamRepository.getAll()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(teams -> {
                            // The daily limit is taken from the first calendar of the first team.
                            // When there are no teams, or that team has no calendars, the stored
                            // limit is left as it was.
                            if (!teams.isEmpty() && !teams.get(0).calendars.isEmpty()) {
                                generalPreferences.setMaxTransactionCount(teams.get(0).calendars.get(0).maxTransactionsPerDay);
                            }

                            headerViewModel.onTeamsUpdated();
                            // Runs after the header update, and after the limit is stored, so the
                            // drawer sees the new team list.
                            updateDrawerAdapter();
                            notifyPropertyChanged(BR.selectedTeam);
                        }));

            disposable.add(calendarRepository.getStream()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(calendars -> {
                        // The emitted list is not used; onCalendarsUpdated rereads the selected
                        // calendar from the repositories.
                        onCalendarsUpdated();
                    }));

            disposable.add(balanceRepository.getStream()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(balances -> {

                        notifyPropertyChanged(BR.eventManagementAvailable);
                        notifyPropertyChanged(BR.subtitle);
                        viewModelCallback.onUpdateCalendarView();
                        headerViewModel.onBalancesUpdated();

                        // The drawer's balance is updated only after getDrawerAdapter has created
                        // the adapter, and only when a balance exists for the current moment.
                        if (drawerAdapter != null) {
                            Balance balance = balanceRepository.get(DateTime.now());
                            if (balance != null) {
                                drawerAdapter.updateCalendarBalance(balance.balance);
                            }
                        }
                    }));

            disposable.add(eventRepository.getStream()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(events -> {
                        // A transaction change refreshes both pagers with fresh balances and
                        // pending states, then the views that depend on the calendar.
                        updateMonthAdapter();
                        updateWeekAdapter();
                        onCalendarsUpdated();
                    }));

            generalPreferences.subscribe(this);

            // Called only after every stream above is subscribed.
            loadAccount();
        }
    }

    public void onResume() {
        // The limit check runs before checkTransactionCount, so the blocking flag is recomputed
        // from the checked values.
        generalPreferences.checkTransactionLimit();
        checkTransactionCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        generalPreferences.unsubscribe(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Both keys affect how the pagers lay out days, so new adapters are built and passed to
        // the Callback to replace the ones on screen.
        if (key.equals("startDayOfWeek") || key.equals("dailySummary")) {
            // reset adapters
            resetCalendarViewAdapters();
            viewModelCallback.onResetCalendarAdapters(monthAdapter, weekAdapter);

        } else if (key.equals("transactionCount")) {
            checkTransactionCount();
        }
    }

    private void checkTransactionCount() {

        // A limit of -1 means no limit, and the flag keeps its previous value. Example: with a
        // limit of 10, a count of 10 blocks creation and a count of 9 does not.
        if (generalPreferences.getMaxTransactionCount() != -1) {
            boolean shouldBlockTransactionCreation = generalPreferences.getTransactionCountForDay().getSecond() >= generalPreferences.getMaxTransactionCount();
            shouldBlockTransactions.setValue(shouldBlockTransactionCreation);
        }
    }

    public void reloadAfterSync() {
        // Clears the account data before loading again, so the load does not start from the data
        // held before the sync.
        accountRepository.clear();
        loadAccount();
    }

    public Boolean areTransactionsLocked() {
        // Null, the value before any limit check, counts as not locked.
        return shouldBlockTransactions.getValue() != null &&
                shouldBlockTransactions.getValue();
    }

    public void sync() {
        eventRepository.sync();
    }

    /**
     * Refreshes the subtitle and edit permission bindings, the drawer lists and the
     * expired-subscription check after any calendar or transaction change.
     */
    private void onCalendarsUpdated() {
        notifyPropertyChanged(BR.subtitle);
        notifyPropertyChanged(BR.eventManagementAvailable);

        updateDrawerAdapter();

        showDowngradeUiIfNeeded();
    }

    public DrawerAdapter getDrawerAdapter() {
        // Created lazily from the repositories' current teams, team and calendar. The first
        // creation also marks the drawer as showing calendars in both the binding and the header.
        if (drawerAdapter == null) {

            drawerAdapter = new DrawerAdapter(planHelper,
                    teamHelper,
                    calendarHelper,
                    teamRepository.getTeams(),
                    teamRepository.getSelectedTeam(),
                    calendarRepository.getSelectedCalendar(),
                    navigationListener,
                    analytics);
            notifyPropertyChanged(BR.drawerShowingCalendars);
            headerViewModel.setDrawerShowingCalendars(true);
        }

        return drawerAdapter;
    }

    private void updateDrawerAdapter() {
        // Does nothing until getDrawerAdapter has created the adapter. Until then,
        // onTeamsOrCalendarsUpdated is not called either.
        if (drawerAdapter != null) {

            boolean showTeamsList = false;
            // Example: the adapter has no team selected and the repository holds teams, so
            // showTeamsList is true and is passed as the showing-calendars argument even if the
            // drawer was not showing them.
            if (drawerAdapter.hasNoTeamSelected() && !teamRepository.getTeams().isEmpty()) {
                showTeamsList = true;
            }

            drawerAdapter.update(teamRepository.getTeams(),
                    teamRepository.getSelectedTeam(),
                    calendarRepository.getSelectedCalendar(),
                    showTeamsList || drawerAdapter.isShowingCalendars());

            if (showTeamsList) {
                notifyPropertyChanged(BR.drawerShowingCalendars);
                headerViewModel.setDrawerShowingCalendars(true);
            }

            viewModelCallback.onTeamsOrCalendarsUpdated();
        }
    }

    @Bindable
    public boolean isDrawerShowingCalendars() {
        return drawerAdapter != null && drawerAdapter.isShowingCalendars();
    }

    public void setDrawerShowingCalendars(boolean isShowing) {
        // Requires getDrawerAdapter to have run, since drawerAdapter is used without a null check.
        drawerAdapter.setShowingCalendars(isShowing);
        notifyPropertyChanged(BR.drawerShowingCalendars);
        headerViewModel.setDrawerShowingCalendars(isShowing);
    }

    @Bindable
    public Team getSelectedTeam() {
        return teamRepository.getSelectedTeam();
    }

    public void setSelectedTeam(Team team) {
        teamRepository.setSelectedTeam(team);
    }

    public void selectNewlyAddedTeam(Team newTeam) {
        // Also relies on the drawer adapter already existing.
        drawerAdapter.selectNewlyAddedTeam(newTeam);
    }

    public void onSelectCalendar(Calendar calendar) {
        calendarRepository.setSelectedCalendar(calendar);
        onSelectedCalendarChanged();
    }

    private void onSelectedCalendarChanged() {
        // Resets the title to today's month after a calendar switch, and checks whether the new
        // calendar needs the expired-subscription sheet.
        updateTitle(CalendarDay.today());

        notifyPropertyChanged(BR.subtitle);
        showDowngradeUiIfNeeded();
    }

    @Bindable
    public String getTitle() {
        DateTime date = selectedMonth;
        if (date == null) {
            date = new DateTime().withTimeAtStartOfDay();
        }

        // Example: for a day d the collapsed title reads "MMM d - MMM d+6", seven days inclusive.
        // The expanded title drops the year only when the date falls in the current year.
        if (isCollapsed) {
            return date.toString("MMM d") + " - " + date.plusDays(6).toString("MMM d");
        } else {
            String pattern = "yyyy MMMM";
            if (date.get(DateTimeFieldType.year()) == DateTime.now().get(DateTimeFieldType.year())) {
                pattern = "MMMM";
            }

            return date.toString(pattern, Locale.getDefault());
        }
    }

    public void updateTitle(CalendarDay date) {
        selectedMonth = CalendarUtils.getJoda(date);
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getSubtitle() {
        Calendar shownCalendar = calendarRepository.getSelectedCalendar();
        // Uses the balance stored for the start of today and falls back to the calendar's own
        // balance when none is stored. With no calendar selected, the subtitle is null.
        Balance balance = balanceRepository.get(new DateTime().withTimeAtStartOfDay());

        double balanceValue = balance != null ? balance.balance : (shownCalendar == null ? 0 : shownCalendar.balance);
        return shownCalendar == null ? null : shownCalendar.name + " (" + NumberFormatUtil.getCalendarBalanceForHomeSubtitle(balanceValue) + ")";
    }

    private void resetCalendarViewAdapters() {
        // Both adapters are built with the same start day, so the month and week pagers stay
        // aligned.
        int startDayOfWeek = generalPreferences.getStartDayOfWeek();
        monthAdapter = new MonthPagerAdapter(context, startDayOfWeek, new MonthRange(startDayOfWeek), dateSelectionListener);
        weekAdapter = new WeekPagerAdapter(context, startDayOfWeek, new WeekRange(startDayOfWeek), dateSelectionListener);
    }

    public MonthPagerAdapter getMonthAdapter() {
        return monthAdapter;
    }

    public WeekPagerAdapter getWeekAdapter() {
        return weekAdapter;
    }

    public void updateMonthAdapter() {
        // Passes all stored balances plus the unsynced and unconfirmed transaction states, so the
        // month grid can mark pending days.
        monthAdapter.update(balanceRepository.get(),
                eventRepository.getUnsyncedStates(),
                eventRepository.getUnconfirmedStates());
    }

    public void updateWeekAdapter() {
        weekAdapter.update(balanceRepository.get(),
                eventRepository.getUnsyncedStates(),
                eventRepository.getUnconfirmedStates());
    }

    public boolean isCollapsed() {
        return isCollapsed;
    }

    public void setCollapsed(boolean isCollapsed) {
        // Does not notify BR.title; the title binding refreshes on the next notification, such as
        // the one from updateTitle.
        this.isCollapsed = isCollapsed;
    }

    public DateTime getSelectedMonth() {
        return selectedMonth;
    }

    public void onMonthChanged(DateTime firstVisibleDay, DateTime lastVisibleDay, CalendarDay selectedDay) {
        updateTitle(selectedDay);

        // DateTimeComparator returns 1, 0 or -1. Paging forward loads from the new first visible
        // day to two months after it. Paging back loads from two months before it through the last
        // visible day. An equal day loads nothing.
        if (DateTimeComparator.getInstance().compare(firstVisibleDay, firstDate) == 1) { // moving to end
            // Results are discarded and not observed on the main thread; changes reach the screen
            // through the transaction stream instead.
            disposable.add(eventRepository.load(firstVisibleDay, firstVisibleDay.plusMonths(2), false)
                    .subscribeOn(Schedulers.io())
                    .subscribe());
        } else if (DateTimeComparator.getInstance().compare(firstVisibleDay, firstDate) == -1) { // moving to start
            disposable.add(eventRepository.load(firstVisibleDay.minusMonths(2), lastVisibleDay, false)
                    .subscribeOn(Schedulers.io())
                    .subscribe());
        }

        // Stores a new DateTime built from the first visible day, for the next direction
        // comparison.
        firstDate = new DateTime(firstVisibleDay);
    }

    public boolean shouldDisplayCreateCalendarSheet() {
        // True only when online, an owner exists, and there are no teams or the selected team has
        // no calendars, and the selected team allows adding a calendar or a subscription would
        // allow more calendars.
        return networkStatusMonitor.isConnectionAvailable() &&
                accountRepository.getOwner() != null &&
                (teamRepository.getTeams().isEmpty() || teamRepository.getSelectedTeam().calendars.isEmpty()) &&
                (PermissionManager.canAddCalendar(teamRepository.getSelectedTeam()) || planHelper.canSubscribeToAddMoreCalendars());
    }

    public Calendar getCalendar() {
        return calendarRepository.getSelectedCalendar();
    }

    public boolean isCalendarNameValid(String name) {
        // A name that is only whitespace is invalid. The name itself must be non-null.
        return !TextUtils.isEmpty(name.trim());
    }

    public void changeCalendarName(String newName) {
        disposable.add(calendarRepository.update(newName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(calendar -> {},
                        viewModelCallback::handleRequestError));

        calendarRepository.update(newName);
    }

    @Bindable
    public boolean isEventManagementAvailable() {
        return PermissionManager.canEdit(calendarRepository.getSelectedCalendar());
    }

    public void addCalendar(String calendarName) {
        // With no teams, a default team named after the owner is created first. It is then
        // selected in the drawer before the calendar is created, and a retry after an error runs
        // the whole method again.
        if (teamRepository.getTeams().isEmpty()) {
            Team team = new Team(accountRepository.getOwner());
            // Needs an owner, since its name fills the default team name.
            team.name = context.getString(R.string.default_team_name, accountRepository.getOwner().name);

            disposable.add(teamRepository.add(team)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(t -> {
                        selectNewlyAddedTeam(t);
                        createCalendar(calendarName);
                    }, e -> viewModelCallback.handleRequestError(e, view -> addCalendar(calendarName))));
        } else {
            createCalendar(calendarName);
        }
    }

    /**
     * On success, refreshes the title and subtitle for the new selection and reloads the account.
     * A failure offers a retry that creates the calendar again with the same name.
     */
    private void createCalendar(String calendarName) {
        disposable.add(calendarRepository.create(calendarName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(calendar -> {
                    onSelectedCalendarChanged();
                    loadAccount();
                }, e -> {
                    viewModelCallback.handleRequestError(e, view -> createCalendar(calendarName));
                }));
    }

    public void duplicateCalendar() {
        // Duplicates the currently selected calendar, with the same success refresh and retry
        // pattern as createCalendar.
        disposable.add(calendarRepository.duplicate(getCalendar())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(calendar -> {
                    onSelectedCalendarChanged();
                    loadAccount();
                }, e -> {
                    viewModelCallback.handleRequestError(e, view -> duplicateCalendar());
                }));
    }

    public boolean canDeleteCalendar() {
        return (PermissionManager.canDelete(calendarRepository.getSelectedCalendar()));
    }

    public void deleteCalendar() {
        // The name is read before the delete is subscribed, so the snackbar can show the deleted
        // calendar's name.
        String calendarName = calendarRepository.getSelectedCalendar().name;

        disposable.add(calendarRepository.delete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // After a successful delete, the account is reloaded, the user is told which
                    // calendar was removed, and the drawer drops the selected calendar.
                    loadAccount();

                    viewModelCallback.showSnackbarInfo(context.getString(R.string.calendar_deleted, calendarName));
                    drawerAdapter.deleteSelectedCalendar();
                }, viewModelCallback::handleRequestError));
    }

    private void showDowngradeUiIfNeeded() {
        notifyPropertyChanged(BR.eventManagementAvailable);

        // With no plan, the sheet is never shown.
        Plan plan = accountRepository.getPlan();
        boolean shouldDowngrade = false;

        if (plan != null) {
            boolean shouldBlockWriteActions = true;
            List<Calendar> remoteCalendars = calendarRepository.getAll();
            // Any default calendar lifts the block. Example: a paid plan that has expired shows
            // the sheet only when none of the calendars is a default one.
            for (Calendar calendar : remoteCalendars) {
                if (calendar.isDefault) {
                    shouldBlockWriteActions = false;
                    break;
                }
            }

            shouldDowngrade = shouldBlockWriteActions && !plan.free && plan.expired;
        }

        if (shouldDowngrade) {
            viewModelCallback.showSubscriptionExpiredSheet();
        }
    }

    @Override
    public void onBillingError(int errorCode) {

    }

    @Override
    public void onProductPurchased(Purchase purchase) {
    }
}
