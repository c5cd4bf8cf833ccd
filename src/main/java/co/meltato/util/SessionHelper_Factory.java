/*
 * Supplies SessionHelper instances for dependency injection: it holds one Provider per constructor
 * argument and, on each get call, asks every provider for a value and passes the four values in
 * constructor order to a new SessionHelper.
 */
package co.meltato.util;

import co.meltato.component.notifications.NotificationCenter;
import co.meltato.storage.preference.CachePreferences;
import co.meltato.storage.repository.account.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Nothing is cached here, so each get builds a separate SessionHelper; whether the arguments are
 * shared objects depends on the providers.
 */
public final class SessionHelper_Factory implements Factory<SessionHelper> {
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CachePreferences> preferencesProvider;

  private final Provider<NotificationCenter> notificationCenterProvider;

  public SessionHelper_Factory(
      Provider<OkHttpClient> httpClientProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CachePreferences> preferencesProvider,
      Provider<NotificationCenter> notificationCenterProvider) {
    this.httpClientProvider = httpClientProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.notificationCenterProvider = notificationCenterProvider;
  }

  @Override
  public SessionHelper get() {
    // Argument order must match the SessionHelper constructor: client, account repository,
    // preferences, notification center.
    return new SessionHelper(
        httpClientProvider.get(),
        accountRepositoryProvider.get(),
        preferencesProvider.get(),
        notificationCenterProvider.get());
  }

  /**
   * Static shortcut that wraps the four providers in a new factory, the same as calling the
   * constructor.
   */
  public static Factory<SessionHelper> create(
      Provider<OkHttpClient> httpClientProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CachePreferences> preferencesProvider,
      Provider<NotificationCenter> notificationCenterProvider) {
    return new SessionHelper_Factory(
        httpClientProvider,
        accountRepositoryProvider,
        preferencesProvider,
        notificationCenterProvider);
  }
}
