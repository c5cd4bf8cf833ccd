/*
 * Starts and ends a user session: saveToken stores the auth token in the cached preferences and
 * turns on the daily reminder, and logout undoes that by stopping HTTP traffic, wiping the account
 * repository and preferences, and turning the reminder off.
 */
package co.meltato.util;

import co.meltato.component.notifications.NotificationCenter;
import co.meltato.networking.model.authentication.AuthToken;
import co.meltato.storage.preference.CachePreferences;
import co.meltato.storage.repository.account.AccountRepository;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class SessionHelper {
    private final OkHttpClient httpClient;
    private final AccountRepository accountRepository;
    private final CachePreferences preferences;
    private final NotificationCenter notificationCenter;

    @Inject
    public SessionHelper(OkHttpClient httpClient, AccountRepository accountRepository, CachePreferences preferences,
                         NotificationCenter notificationCenter) {
        this.httpClient = httpClient;
        this.accountRepository = accountRepository;
        this.preferences = preferences;
        this.notificationCenter = notificationCenter;
    }

    public void saveToken(AuthToken token) {
        preferences.setToken(token);
        notificationCenter.enableDailyReminder();
    }

    public void logout() {
        // Every queued and running call of the shared OkHttp dispatcher is cancelled before any
        // stored account or preference data is cleared.
        httpClient.dispatcher().cancelAll();
        accountRepository.clear();
        preferences.clear();
        notificationCenter.disableDailyReminder();
    }
}
