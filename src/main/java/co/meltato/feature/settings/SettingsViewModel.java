/*
 * Backs the settings screen with observable state for data binding and passes user actions on to
 * preferences, analytics and an EventListener owned by the screen. The constructor injects
 * dependencies through the application component before reading anything. It then seeds the
 * observable fields from stored preferences and the account owner, and registers callbacks that
 * react when the balance-warning or reminder toggles change. onStart subscribes to the account
 * stream so user updates reach both the user field and the listener on the main thread. onStop
 * clears every subscription held in the shared CompositeDisposable, including pending export,
 * download, deletion and data-clearing work.
 */
package co.meltato.feature.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import co.meltato.MeltatoApplication;
import co.meltato.R;
import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.component.notifications.NotificationCenter;
import co.meltato.model.user.User;
import co.meltato.networking.DataExportService;
import co.meltato.networking.error.ServerException;
import co.meltato.networking.model.RemoteUserSource;
import co.meltato.storage.database.Database;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.util.SessionHelper;
import co.meltato.util.UiModeUtil;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.joda.time.DateTimeConstants;

public class SettingsViewModel extends BaseObservable {

    @Inject RemoteUserSource remoteUserSource;
    @Inject DataExportService dataExportService;
    @Inject AccountRepository accountRepository;
    @Inject GeneralPreferences preferences;
    @Inject AnalyticsManager analytics;
    @Inject NotificationCenter notificationCenter;
    @Inject SessionHelper sessionHelper;
    @Inject Database database;

    /**
     * Holds every subscription this model starts; clear() in onStop cancels them but leaves the
     * container usable, so onStart can add a new stream afterwards.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final Context context;
    public final ObservableField<User> user;
    public final ObservableBoolean isNotificationEnabled;
    /**
     * Warning limit and visibility as read at construction; wasBalancedChanged compares the stored
     * values against these to tell whether the user altered the balance warning during this visit.
     */
    private int initialBalance;
    private Boolean initialVisibility;
    public final ObservableBoolean isBalanceWarningEnabled;
    /**
     * balanceLimit is the limit text bound to the editor, and cachedBalance is a copy shown while
     * the warning is switched off; isCachedVisible decides whether that copy appears.
     */
    public final ObservableField<String> balanceLimit;
    public final ObservableField<String> cachedBalance;
    public final ObservableBoolean isCachedVisible;
    private final EventListener listener;
    /**
     * Stroke-only badge whose outline takes the plan color; it is Bindable so the layout can read
     * it.
     */
    @Bindable public final GradientDrawable badgeDrawable;
    public final ObservableBoolean isDownloadApiInProgress;

    SettingsViewModel(Context context, EventListener listener) {
        // Injection must come first because every following line reads injected preferences or the
        // account repository.
        MeltatoApplication.getComponent().inject(this);
        this.context = context;
        user = new ObservableField<>(accountRepository.getOwner());
        isNotificationEnabled = new ObservableBoolean(preferences.isRemindToAddNotificationEnabled());
        initialBalance = preferences.getBalanceWarning();
        initialVisibility = preferences.getBalanceWarningVisibility();
        isBalanceWarningEnabled = new ObservableBoolean(initialVisibility);
        // -1 means no balance warning limit has been set
        String balanceText = initialBalance != -1 ? String.valueOf(initialBalance) : "";
        balanceLimit = new ObservableField<>(balanceText);
        cachedBalance = new ObservableField<>(balanceText);
        // Example: a stored limit of 500 with the warning hidden gives "500" in both fields and
        // shows the cached copy; a limit of -1 gives empty text and keeps the copy hidden whatever
        // the visibility.
        isCachedVisible = new ObservableBoolean(!balanceText.isEmpty() && !initialVisibility);
        // Re-reads the stored limit on each toggle rather than using initialBalance, so a limit
        // set later through setBalanceLimit is what the cached copy shows when the warning is
        // turned off.
        isBalanceWarningEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int balance = preferences.getBalanceWarning();
                if (balance != -1 && !isBalanceWarningEnabled.get()) {
                    cachedBalance.set(String.valueOf(balance));
                    isCachedVisible.set(true);
                } else {
                    isCachedVisible.set(false);
                }
            }
        });
        this.listener = listener;
        // mutate() gives this model its own drawable state, so the stroke change does not alter
        // other users of the same resource.
        badgeDrawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.bg_rounded_rect_stroke).mutate();
        // Stroke width comes from the divider dimension; with no plan the outline is transparent.
        badgeDrawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.divider_height), accountRepository.getPlan() != null ? accountRepository.getPlan().color : Color.TRANSPARENT);

        // Every change of the reminder toggle is persisted, schedules or cancels the daily
        // reminder to match, and is logged.
        isNotificationEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                preferences.setRemindToAddNotificationEnabled(isNotificationEnabled.get());
                if (isNotificationEnabled.get()) {
                    notificationCenter.enableDailyReminder();
                } else {
                    notificationCenter.disableDailyReminder();
                }
                analytics.logBooleanValue("settings_notifications_remind", isNotificationEnabled.get());
            }
        });

        // Starts false; only downloadUserData raises it.
        isDownloadApiInProgress = new ObservableBoolean();
    }

    public void onStart() {
        // Subscribes on io and delivers on the main thread, since the observable fields and the
        // listener drive the UI; each emission replaces the bound user and notifies the listener.
        disposable.add(accountRepository.getStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((account) -> {
                    user.set(account.user);
                    listener.onUserChanged(account.user);
                }));
    }

    public void onStop() {
        disposable.clear();
    }

    /**
     * Builds a prefilled support email body from the app version, OS release, device maker and
     * model, and the owner id; it reads getOwner() directly, so an owner must be present.
     */
    String getDefaultEmailContent() {
        return "Android \nVersion: 4.0.3 (34)\nOS: " + Build.VERSION.RELEASE + "\nDevice: " + Build.MANUFACTURER + " "
                + Build.MODEL + "\nUser id: " + accountRepository.getOwner().id + "\n\n-";
    }

    /**
     * A null plan falls back to transparent here, matching the badge stroke, and to empty text in
     * getPlanText.
     */
    public int getPlanColor() {
        return accountRepository.getPlan() == null ? Color.TRANSPARENT : accountRepository.getPlan().color;
    }

    public String getPlanText() {
        return accountRepository.getPlan() == null ? "" : accountRepository.getPlan().name;
    }

    public boolean useAutoCategorization() {
        return preferences.useAutoCategorization();
    }

    public boolean iconHideEnabled() {
        return preferences.shouldHideTransactionIcons();
    }

    public void onUseAutoCategorizationCheckChange(boolean isChecked) {
        preferences.setUseAutoCategorization(isChecked);
        analytics.logBooleanValue("settings_autocategorize", isChecked);
    }

    public void onHideTransactionIconChanged(boolean hasEnabled) {
        preferences.setHideTransactionIcon(hasEnabled);
        analytics.logBooleanValue("settings_hide_icons", hasEnabled);
    }

    public boolean weekStartsOnSunday() {
        // Only a stored Joda SUNDAY (7) counts as a Sunday start; any other value reads as false.
        return preferences.getStartDayOfWeek() == DateTimeConstants.SUNDAY;
    }

    public void onStartDayCheckChange(boolean isChecked) {
        preferences.startWeekOnSunday(isChecked);
        analytics.logBooleanValue("settings_week_start_sunday", isChecked);
    }

    public boolean isDailySummaryShown() {
        return preferences.isDailySummaryEnabled();
    }

    public void onDailySummaryCheckChange(boolean isChecked) {
        preferences.setDailySummaryEnabled(isChecked);
        analytics.logBooleanValue("settings_daily_changes_and_summary", isChecked);
    }

    /**
     * Turning the warning on with no limit stored (-1) first asks the listener to prompt for one,
     * passing empty text; the toggle and the stored visibility are updated whether or not a limit
     * follows.
     */
    public void onBalanceWarningCheckChange(boolean isChecked) {
        if (isChecked && preferences.getBalanceWarning() == -1) {
            listener.onBalanceWarningSet("");
        }
        // Setting this fires the constructor callback, which shows or hides the cached limit copy.
        isBalanceWarningEnabled.set(isChecked);
        preferences.setBalanceWarningVisibility(isChecked);
    }

    /**
     * Stores the new limit before updating the bound text, which is its decimal form, e.g. 250
     * becomes "250".
     */
    void setBalanceLimit(int balance) {
        preferences.setBalanceWarning(balance);
        balanceLimit.set(String.valueOf(balance));
    }

    /**
     * True when either the stored visibility or the stored limit differs from the values read at
     * construction; switching the warning off and back on again therefore counts as unchanged.
     */
    Boolean wasBalancedChanged() {
        if (preferences.getBalanceWarningVisibility() != initialVisibility.booleanValue()) {
            return true;
        }
        if (preferences.getBalanceWarning() != initialBalance) {
            return true;
        }
        return false;
    }

    /**
     * Passes the current stored limit as text, which is "-1" when none has been set.
     */
    public void onEditLimitClicked() {
        listener.onBalanceWarningSet(String.valueOf(preferences.getBalanceWarning()));
    }

    public boolean isDarkMode() {
        return preferences.getDarkMode();
    }

    /**
     * Logs first, then applies the night mode, stores it and tells the listener so the screen can
     * react.
     */
    public void onDarkModeChange(boolean isChecked) {
        analytics.logBooleanValue("settings_dark_mode", isChecked);
        UiModeUtil.setNightMode(isChecked);
        preferences.setDarkMode(isChecked);
        listener.onDarkModeChanged(isChecked);
    }

    /**
     * Runs the local wipe and then the reload in sequence on io: the transaction and balance
     * tables and the cached account are cleared before accountRepository.load() runs, and its
     * items are ignored so only completion matters. The completion and error handlers are empty,
     * so the screen receives no callback from this work.
     */
    void clearData() {
        disposable.add(Completable.concatArray(
                Completable.create(emitter -> {
                    database.transactionDao().clear();
                    database.balanceDao().clear();
                    accountRepository.clear();
                    emitter.onComplete();
                }),
                accountRepository.load().ignoreElements())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {}, error -> {})
        );
    }

    public void onFaqTap() {
        listener.onOpenUrl("https://help.app.example");
    }

    /**
     * Each social link is opened through the listener and logged as its own analytics event; the
     * help, privacy and terms links are opened without logging.
     */
    public void onFacebookTap() {
        listener.onOpenUrl("https://www.facebook.com/exampleapp");
        analytics.log("social_facebook_open");
    }

    public void onTwitterTap() {
        listener.onOpenUrl("https://twitter.com/exampleapp");
        analytics.log("social_twitter_open");
    }

    /**
     * Privacy and terms addresses come from string resources, so they can vary with the resource
     * configuration.
     */
    public void onPrivacyTap() {
        listener.onOpenUrl(context.getString(R.string.privacy_url));
    }

    public void onTermsTap() {
        listener.onOpenUrl(context.getString(R.string.terms_url));
    }

    public String getVersion() {
        return "v4.0.3 (34)";
    }

    /**
     * On success the listener's onExportSuccess runs, and any error maps to onExportFail; both are
     * delivered on the main thread.
     */
    void exportUserData() {
        disposable.add(dataExportService.exportUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onExportSuccess, (error) -> listener.onExportFail()));
    }

    void downloadUserData() {
        // The flag is set before subscribing and reset on success, error and disposal.
        isDownloadApiInProgress.set(true);
        disposable.add(dataExportService.downloadData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> isDownloadApiInProgress.set(false))
                .subscribe((response) -> {
                    isDownloadApiInProgress.set(false);
                    // The download link returned by the server is opened through the listener,
                    // like the other links.
                    listener.onOpenUrl(response.getUrl());
                }, (error) -> {
                    isDownloadApiInProgress.set(false);
                    listener.onDownloadFail();
                }));
    }

    /**
     * Success forces a logout. A ServerException with code 403 is reported as the paid-user
     * deletion case, and every other error as a general deletion failure.
     */
    void confirmDeletion() {
        disposable.add(remoteUserSource.deleteAccount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::forceLogout, error -> {
                    if (error instanceof ServerException && ((ServerException) error).code == 403) {
                        listener.onPaidUserAccountDeletion();
                    } else {
                        listener.onAccountDeletionFail();
                    }
                }));
    }

    /**
     * Callbacks the screen implements; this model calls them for navigation, prompts and the
     * results of its asynchronous work, on the main thread for the stream, export, download and
     * deletion paths.
     */
    public interface EventListener {

        void forceLogout();

        void onOpenUrl(String url);

        void onUserChanged(User user);

        void onBalanceWarningSet(String balance);

        void onDarkModeChanged(Boolean isChecked);

        void onExportSuccess();

        void onExportFail();

        void onPaidUserAccountDeletion();

        void onAccountDeletionFail();

        void onDownloadFail();
    }
}
