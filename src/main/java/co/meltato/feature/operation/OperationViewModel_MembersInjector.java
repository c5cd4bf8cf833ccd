/*
 * Fills the dependency fields of an OperationViewModel from fourteen Provider objects held by one
 * injector instance. The constructor or create only stores the providers. injectMembers then calls
 * get() on every provider and writes each result straight into the matching view model field, so
 * those fields can't be private. The static inject methods do the same for a single field, using a
 * provider the caller passes in, with no injector instance needed. A fresh get() happens on each
 * injection, so the providers' scoping decides whether instances are shared with other objects;
 * this class does not.
 */
package co.meltato.feature.operation;

import co.meltato.component.ai.WordMapper;
import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.networking.NetworkStatusMonitor;
import co.meltato.networking.model.ReceiptPhotoService;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.storage.repository.calendar.CalendarRepository;
import co.meltato.storage.repository.category.CategoryRepository;
import co.meltato.storage.repository.overview.OverviewRepository;
import co.meltato.storage.repository.team.TeamRepository;
import co.meltato.storage.repository.transaction.TransactionRepository;
import co.meltato.util.BitmapCacheProvider;
import co.meltato.util.model.CategoryHelper;
import co.meltato.util.model.OperationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperationViewModel_MembersInjector implements MembersInjector<OperationViewModel> {
  /**
   * One provider per injected field. Each is read only through get() during injection and the
   * result is never cached here, so one injector can fill many view models.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  /**
   * Despite its name this supplies a TransactionRepository, which injectMembers assigns to the
   * view model's eventRepository field.
   */
  private final Provider<TransactionRepository> eventRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<GeneralPreferences> preferencesProvider;

  private final Provider<WordMapper> wordMapperProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<OperationHelper> operationHelperProvider;

  private final Provider<CategoryHelper> categoryHelperProvider;

  private final Provider<NetworkStatusMonitor> networkStatusMonitorProvider;

  private final Provider<ReceiptPhotoService> receiptPhotoServiceProvider;

  /**
   * Supplies a BitmapCacheProvider for the view model's bitmapProvider field. Inside injectMembers
   * the bare name bitmapProvider refers to this provider field, not to the view model's field.
   */
  private final Provider<BitmapCacheProvider> bitmapProvider;

  private final Provider<OverviewRepository> overviewRepositoryProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers runs.
   */
  public OperationViewModel_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<TransactionRepository> eventRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GeneralPreferences> preferencesProvider,
      Provider<WordMapper> wordMapperProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<OperationHelper> operationHelperProvider,
      Provider<CategoryHelper> categoryHelperProvider,
      Provider<NetworkStatusMonitor> networkStatusMonitorProvider,
      Provider<ReceiptPhotoService> receiptPhotoServiceProvider,
      Provider<BitmapCacheProvider> bitmapProvider,
      Provider<OverviewRepository> overviewRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.wordMapperProvider = wordMapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.operationHelperProvider = operationHelperProvider;
    this.categoryHelperProvider = categoryHelperProvider;
    this.networkStatusMonitorProvider = networkStatusMonitorProvider;
    this.receiptPhotoServiceProvider = receiptPhotoServiceProvider;
    this.bitmapProvider = bitmapProvider;
    this.overviewRepositoryProvider = overviewRepositoryProvider;
  }

  /**
   * Forwards the fourteen providers, in the same order, to the constructor and returns the
   * injector typed as its MembersInjector interface.
   */
  public static MembersInjector<OperationViewModel> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<TransactionRepository> eventRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GeneralPreferences> preferencesProvider,
      Provider<WordMapper> wordMapperProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<OperationHelper> operationHelperProvider,
      Provider<CategoryHelper> categoryHelperProvider,
      Provider<NetworkStatusMonitor> networkStatusMonitorProvider,
      Provider<ReceiptPhotoService> receiptPhotoServiceProvider,
      Provider<BitmapCacheProvider> bitmapProvider,
      Provider<OverviewRepository> overviewRepositoryProvider) {
    return new OperationViewModel_MembersInjector(accountRepositoryProvider, teamRepositoryProvider, categoryRepositoryProvider, eventRepositoryProvider, calendarRepositoryProvider, preferencesProvider, wordMapperProvider, analyticsProvider, operationHelperProvider, categoryHelperProvider, networkStatusMonitorProvider, receiptPhotoServiceProvider, bitmapProvider, overviewRepositoryProvider);
  }

  /**
   * Must run after the view model is constructed and before it touches any of these fields, since
   * none of them are set by its constructor.
   */
  @Override
  public void injectMembers(OperationViewModel instance) {
    // Fails fast before any provider is called, so a null target never triggers dependency
    // creation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in field declaration order. If a provider's get() throws, the fields after
    // it stay unset while the earlier ones are already written.
    instance.accountRepository = accountRepositoryProvider.get();
    instance.teamRepository = teamRepositoryProvider.get();
    instance.categoryRepository = categoryRepositoryProvider.get();
    instance.eventRepository = eventRepositoryProvider.get();
    instance.calendarRepository = calendarRepositoryProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.wordMapper = wordMapperProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.operationHelper = operationHelperProvider.get();
    instance.categoryHelper = categoryHelperProvider.get();
    instance.networkStatusMonitor = networkStatusMonitorProvider.get();
    instance.receiptPhotoService = receiptPhotoServiceProvider.get();
    instance.bitmapProvider = bitmapProvider.get();
    // Last assignment; once it returns, all fourteen fields hold whatever their providers
    // returned.
    instance.overviewRepository = overviewRepositoryProvider.get();
  }

  /**
   * Sets only accountRepository from the given provider. Like the other static inject methods it
   * has no null check, so a null instance throws NullPointerException at the field write, after
   * get() has already run.
   */
  public static void injectAccountRepository(OperationViewModel instance,
      Provider<AccountRepository> accountRepositoryProvider) {
    instance.accountRepository = accountRepositoryProvider.get();
  }

  public static void injectTeamRepository(OperationViewModel instance,
      Provider<TeamRepository> teamRepositoryProvider) {
    instance.teamRepository = teamRepositoryProvider.get();
  }

  public static void injectCategoryRepository(OperationViewModel instance,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    instance.categoryRepository = categoryRepositoryProvider.get();
  }

  public static void injectEventRepository(OperationViewModel instance,
      Provider<TransactionRepository> eventRepositoryProvider) {
    // Writes the TransactionRepository from the given provider into the eventRepository field.
    instance.eventRepository = eventRepositoryProvider.get();
  }

  public static void injectCalendarRepository(OperationViewModel instance,
      Provider<CalendarRepository> calendarRepositoryProvider) {
    instance.calendarRepository = calendarRepositoryProvider.get();
  }

  public static void injectPreferences(OperationViewModel instance,
      Provider<GeneralPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectWordMapper(OperationViewModel instance,
      Provider<WordMapper> wordMapperProvider) {
    instance.wordMapper = wordMapperProvider.get();
  }

  public static void injectOperationHelper(OperationViewModel instance,
      Provider<OperationHelper> operationHelperProvider) {
    instance.operationHelper = operationHelperProvider.get();
  }

  public static void injectCategoryHelper(OperationViewModel instance,
      Provider<CategoryHelper> categoryHelperProvider) {
    instance.categoryHelper = categoryHelperProvider.get();
  }

  public static void injectNetworkStatusMonitor(OperationViewModel instance,
      Provider<NetworkStatusMonitor> networkStatusMonitorProvider) {
    instance.networkStatusMonitor = networkStatusMonitorProvider.get();
  }

  public static void injectReceiptPhotoService(OperationViewModel instance,
      Provider<ReceiptPhotoService> receiptPhotoServiceProvider) {
    instance.receiptPhotoService = receiptPhotoServiceProvider.get();
  }

  public static void injectBitmapProvider(OperationViewModel instance,
      Provider<BitmapCacheProvider> bitmapProvider) {
    // The parameter shares its name with the view model's bitmapProvider field, but it is the
    // BitmapCacheProvider provider, and its get() result is what lands in that field.
    instance.bitmapProvider = bitmapProvider.get();
  }

  public static void injectOverviewRepository(OperationViewModel instance,
      Provider<OverviewRepository> overviewRepositoryProvider) {
    instance.overviewRepository = overviewRepositoryProvider.get();
  }
}
