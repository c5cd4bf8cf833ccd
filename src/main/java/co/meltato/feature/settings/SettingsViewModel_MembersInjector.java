/*
 * Fills the injectable fields of a SettingsViewModel from Dagger Providers, implementing the
 * MembersInjector contract. One Provider per dependency is captured at construction, either
 * directly or through create. injectMembers asks each Provider for a value and assigns it to the
 * matching field of the target. The static inject methods do the same for a single field, so a
 * caller can set one dependency without building an injector. Each assignment calls get() at
 * injection time, so the Provider decides whether the instance is shared or new.
 */
package co.meltato.feature.settings;

import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.component.notifications.NotificationCenter;
import co.meltato.networking.DataExportService;
import co.meltato.networking.model.RemoteUserSource;
import co.meltato.storage.database.Database;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.util.SessionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  /**
   * One Provider per injected field of SettingsViewModel, held until injection; the order matches
   * the constructor and create parameters.
   */
  private final Provider<RemoteUserSource> remoteUserSourceProvider;

  private final Provider<DataExportService> dataExportServiceProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<GeneralPreferences> preferencesProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<NotificationCenter> notificationCenterProvider;

  private final Provider<SessionHelper> sessionHelperProvider;

  private final Provider<Database> databaseProvider;

  /**
   * Only stores the Providers; no value is fetched until injectMembers or a static inject method
   * runs.
   */
  public SettingsViewModel_MembersInjector(
      Provider<RemoteUserSource> remoteUserSourceProvider,
      Provider<DataExportService> dataExportServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GeneralPreferences> preferencesProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<NotificationCenter> notificationCenterProvider,
      Provider<SessionHelper> sessionHelperProvider,
      Provider<Database> databaseProvider) {
    this.remoteUserSourceProvider = remoteUserSourceProvider;
    this.dataExportServiceProvider = dataExportServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationCenterProvider = notificationCenterProvider;
    this.sessionHelperProvider = sessionHelperProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor; it only wraps
   * them and checks none for null.
   */
  public static MembersInjector<SettingsViewModel> create(
      Provider<RemoteUserSource> remoteUserSourceProvider,
      Provider<DataExportService> dataExportServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GeneralPreferences> preferencesProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<NotificationCenter> notificationCenterProvider,
      Provider<SessionHelper> sessionHelperProvider,
      Provider<Database> databaseProvider) {
    return new SettingsViewModel_MembersInjector(
        remoteUserSourceProvider,
        dataExportServiceProvider,
        accountRepositoryProvider,
        preferencesProvider,
        analyticsProvider,
        notificationCenterProvider,
        sessionHelperProvider,
        databaseProvider);
  }

  @Override
  public void injectMembers(SettingsViewModel instance) {
    // Rejects a null target up front with a clear message rather than failing on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order; if a Provider throws, the fields after it stay
    // unassigned. SettingsViewModel reads accountRepository and preferences right after injection,
    // so all of them must succeed before its constructor continues.
    instance.remoteUserSource = remoteUserSourceProvider.get();
    instance.dataExportService = dataExportServiceProvider.get();
    instance.accountRepository = accountRepositoryProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.notificationCenter = notificationCenterProvider.get();
    instance.sessionHelper = sessionHelperProvider.get();
    instance.database = databaseProvider.get();
  }

  /**
   * Sets only remoteUserSource, taking a fresh value from the given Provider on each call; the
   * static methods below follow the same pattern for their own fields.
   */
  public static void injectRemoteUserSource(
      SettingsViewModel instance, Provider<RemoteUserSource> remoteUserSourceProvider) {
    instance.remoteUserSource = remoteUserSourceProvider.get();
  }

  public static void injectDataExportService(
      SettingsViewModel instance, Provider<DataExportService> dataExportServiceProvider) {
    instance.dataExportService = dataExportServiceProvider.get();
  }

  public static void injectAccountRepository(
      SettingsViewModel instance, Provider<AccountRepository> accountRepositoryProvider) {
    instance.accountRepository = accountRepositoryProvider.get();
  }

  /**
   * Replaces only the preferences field; the constructor's balance and reminder state reads from
   * whatever this sets.
   */
  public static void injectPreferences(
      SettingsViewModel instance, Provider<GeneralPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectAnalytics(
      SettingsViewModel instance, Provider<AnalyticsManager> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectNotificationCenter(
      SettingsViewModel instance, Provider<NotificationCenter> notificationCenterProvider) {
    instance.notificationCenter = notificationCenterProvider.get();
  }

  public static void injectSessionHelper(
      SettingsViewModel instance, Provider<SessionHelper> sessionHelperProvider) {
    instance.sessionHelper = sessionHelperProvider.get();
  }

  /**
   * Sets only the database field; calling it again replaces the instance with a new get() result.
   */
  public static void injectDatabase(
      SettingsViewModel instance, Provider<Database> databaseProvider) {
    instance.database = databaseProvider.get();
  }
}
