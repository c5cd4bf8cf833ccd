/*
 * Fills the four injected fields of SubscriptionExpirationViewModel from providers it holds since
 * construction. A caller builds it through create or the constructor, then calls injectMembers
 * once per view model. Each call asks every provider again, so a view model gets whatever the
 * providers return at that moment. The fields are written directly, which works only while they
 * stay non-private and in this package.
 */
package co.meltato.feature.billing.expiration;

import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.storage.repository.calendar.CalendarRepository;
import co.meltato.storage.repository.team.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionExpirationViewModel_MembersInjector implements MembersInjector<SubscriptionExpirationViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  /**
   * Only stores the providers. No dependency is resolved until injectMembers runs.
   */
  public SubscriptionExpirationViewModel_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static way to build the injector, equal to the constructor. The providers must come in the
   * constructor's parameter order.
   */
  public static MembersInjector<SubscriptionExpirationViewModel> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new SubscriptionExpirationViewModel_MembersInjector(
        accountRepositoryProvider, teamRepositoryProvider, calendarRepositoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SubscriptionExpirationViewModel instance) {
    // A null view model fails here, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountRepository = accountRepositoryProvider.get();
    instance.teamRepository = teamRepositoryProvider.get();
    instance.calendarRepository = calendarRepositoryProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}
