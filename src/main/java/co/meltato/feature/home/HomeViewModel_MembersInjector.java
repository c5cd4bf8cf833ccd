/*
 * Fills the dependency fields of a HomeViewModel from javax.inject Provider objects, as a Dagger
 * MembersInjector. Building the injector only stores the providers. Nothing is fetched until
 * injectMembers runs: it queries each provider and writes the result into the matching field, and
 * three of those fields are also reached through a BillingViewModel cast. The static inject
 * methods each set one field from a provider passed per call, so they need no injector instance.
 * The only shared state is the set of final provider references.
 */
package co.meltato.feature.home;

import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.feature.billing.plans.PlanHelper;
import co.meltato.feature.common.billing.BillingViewModel;
import co.meltato.networking.NetworkStatusMonitor;
import co.meltato.storage.preference.CachePreferences;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.storage.repository.balance.BalanceRepository;
import co.meltato.storage.repository.calendar.CalendarRepository;
import co.meltato.storage.repository.plan.PlanRepository;
import co.meltato.storage.repository.team.TeamRepository;
import co.meltato.storage.repository.transaction.TransactionRepository;
import co.meltato.util.model.CalendarHelper;
import co.meltato.util.model.TeamHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  /**
   * Each provider field is read on every injectMembers call, so one injector can serve many
   * HomeViewModel instances; a provider that hands out new objects gives each instance its own.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<PlanRepository> plansRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  /**
   * Supplies the TransactionRepository that ends up in the eventRepository field.
   */
  private final Provider<TransactionRepository> eventRepositoryProvider;

  private final Provider<BalanceRepository> balanceRepositoryProvider;

  private final Provider<GeneralPreferences> generalPreferencesProvider;

  /**
   * Supplies CachePreferences for the preferences field, kept apart from the GeneralPreferences
   * provider above.
   */
  private final Provider<CachePreferences> preferencesProvider;

  private final Provider<PlanHelper> planHelperProvider;

  private final Provider<TeamHelper> teamHelperProvider;

  private final Provider<CalendarHelper> calendarHelperProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<NetworkStatusMonitor> networkStatusMonitorProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * Only stores the fourteen providers; no get call happens here, so building the injector touches
   * no repository or helper.
   */
  public HomeViewModel_MembersInjector(Provider<AccountRepository> accountRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<PlanRepository> plansRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<TransactionRepository> eventRepositoryProvider,
      Provider<BalanceRepository> balanceRepositoryProvider,
      Provider<GeneralPreferences> generalPreferencesProvider,
      Provider<CachePreferences> preferencesProvider, Provider<PlanHelper> planHelperProvider,
      Provider<TeamHelper> teamHelperProvider, Provider<CalendarHelper> calendarHelperProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<NetworkStatusMonitor> networkStatusMonitorProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.plansRepositoryProvider = plansRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.generalPreferencesProvider = generalPreferencesProvider;
    this.preferencesProvider = preferencesProvider;
    this.planHelperProvider = planHelperProvider;
    this.teamHelperProvider = teamHelperProvider;
    this.calendarHelperProvider = calendarHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkStatusMonitorProvider = networkStatusMonitorProvider;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order; every parameter has a distinct
   * generic type, so swapping two arguments fails to compile rather than miswiring a field.
   */
  public static MembersInjector<HomeViewModel> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<PlanRepository> plansRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<TransactionRepository> eventRepositoryProvider,
      Provider<BalanceRepository> balanceRepositoryProvider,
      Provider<GeneralPreferences> generalPreferencesProvider,
      Provider<CachePreferences> preferencesProvider, Provider<PlanHelper> planHelperProvider,
      Provider<TeamHelper> teamHelperProvider, Provider<CalendarHelper> calendarHelperProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<NetworkStatusMonitor> networkStatusMonitorProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new HomeViewModel_MembersInjector(accountRepositoryProvider, teamRepositoryProvider, plansRepositoryProvider, calendarRepositoryProvider, eventRepositoryProvider, balanceRepositoryProvider, generalPreferencesProvider, preferencesProvider, planHelperProvider, teamHelperProvider, calendarHelperProvider, analyticsProvider, networkStatusMonitorProvider, httpClientProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // Rejecting null first means no provider is queried and no field is half-written when the
    // target is missing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BillingViewModel) instance).accountRepository = accountRepositoryProvider.get();
    ((BillingViewModel) instance).teamRepository = teamRepositoryProvider.get();
    ((BillingViewModel) instance).plansRepository = plansRepositoryProvider.get();
    // The cast assignments above write the fields as BillingViewModel declares them. Field access
    // binds to the static type, so if HomeViewModel declares fields with the same names, they hide
    // the parent ones and both sets need writing.
    instance.calendarRepository = calendarRepositoryProvider.get();
    // accountRepository, teamRepository and plansRepository are requested from their providers a
    // second time here; whether these fields get the same objects as the BillingViewModel ones
    // depends on how those providers are bound.
    instance.accountRepository = accountRepositoryProvider.get();
    instance.teamRepository = teamRepositoryProvider.get();
    instance.eventRepository = eventRepositoryProvider.get();
    instance.balanceRepository = balanceRepositoryProvider.get();
    instance.plansRepository = plansRepositoryProvider.get();
    instance.generalPreferences = generalPreferencesProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.planHelper = planHelperProvider.get();
    instance.teamHelper = teamHelperProvider.get();
    instance.calendarHelper = calendarHelperProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.networkStatusMonitor = networkStatusMonitorProvider.get();
    instance.httpClient = httpClientProvider.get();
  }

  /**
   * Sets a single field from a provider passed in, without an injector instance. There is no null
   * check here: with a null target, Java evaluates the provider's get first and then throws
   * NullPointerException on the field write.
   */
  public static void injectAccountRepository(HomeViewModel instance,
      Provider<AccountRepository> accountRepositoryProvider) {
    instance.accountRepository = accountRepositoryProvider.get();
  }

  public static void injectTeamRepository(HomeViewModel instance,
      Provider<TeamRepository> teamRepositoryProvider) {
    instance.teamRepository = teamRepositoryProvider.get();
  }

  /**
   * Routes the TransactionRepository provider into eventRepository, as injectMembers does.
   */
  public static void injectEventRepository(HomeViewModel instance,
      Provider<TransactionRepository> eventRepositoryProvider) {
    instance.eventRepository = eventRepositoryProvider.get();
  }

  public static void injectBalanceRepository(HomeViewModel instance,
      Provider<BalanceRepository> balanceRepositoryProvider) {
    instance.balanceRepository = balanceRepositoryProvider.get();
  }

  /**
   * Writes the field as seen through HomeViewModel; if that hides a BillingViewModel field of the
   * same name, the parent field is not set by this method.
   */
  public static void injectPlansRepository(HomeViewModel instance,
      Provider<PlanRepository> plansRepositoryProvider) {
    instance.plansRepository = plansRepositoryProvider.get();
  }

  public static void injectGeneralPreferences(HomeViewModel instance,
      Provider<GeneralPreferences> generalPreferencesProvider) {
    instance.generalPreferences = generalPreferencesProvider.get();
  }

  public static void injectPreferences(HomeViewModel instance,
      Provider<CachePreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPlanHelper(HomeViewModel instance,
      Provider<PlanHelper> planHelperProvider) {
    instance.planHelper = planHelperProvider.get();
  }

  public static void injectTeamHelper(HomeViewModel instance,
      Provider<TeamHelper> teamHelperProvider) {
    instance.teamHelper = teamHelperProvider.get();
  }

  public static void injectCalendarHelper(HomeViewModel instance,
      Provider<CalendarHelper> calendarHelperProvider) {
    instance.calendarHelper = calendarHelperProvider.get();
  }

  public static void injectAnalytics(HomeViewModel instance,
      Provider<AnalyticsManager> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectNetworkStatusMonitor(HomeViewModel instance,
      Provider<NetworkStatusMonitor> networkStatusMonitorProvider) {
    instance.networkStatusMonitor = networkStatusMonitorProvider.get();
  }

  /**
   * The client stored here comes straight from the provider; the injector itself keeps only the
   * provider.
   */
  public static void injectHttpClient(HomeViewModel instance,
      Provider<OkHttpClient> httpClientProvider) {
    instance.httpClient = httpClientProvider.get();
  }
}
