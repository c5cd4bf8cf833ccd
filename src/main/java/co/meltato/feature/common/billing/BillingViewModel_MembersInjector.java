/*
 * Injects the four public repository fields of a BillingViewModel, reading each provider once per
 * injectMembers call. create and the constructor only store the providers. injectMembers must run
 * before any view model code touches a repository.
 */
package co.meltato.feature.common.billing;

import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.storage.repository.calendar.CalendarRepository;
import co.meltato.storage.repository.plan.PlanRepository;
import co.meltato.storage.repository.team.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingViewModel_MembersInjector implements MembersInjector<BillingViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<PlanRepository> plansRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  /**
   * Providers are stored unresolved, so a failing provider surfaces only when injectMembers calls
   * get.
   */
  public BillingViewModel_MembersInjector(Provider<AccountRepository> accountRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<PlanRepository> plansRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.plansRepositoryProvider = plansRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<BillingViewModel> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<PlanRepository> plansRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider) {
    return new BillingViewModel_MembersInjector(accountRepositoryProvider, teamRepositoryProvider, plansRepositoryProvider, calendarRepositoryProvider);
  }

  @Override
  public void injectMembers(BillingViewModel instance) {
    // Rejects null before any provider is read, so no provider runs for a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are public on BillingViewModel, so each is assigned directly from its provider's
    // get.
    instance.accountRepository = accountRepositoryProvider.get();
    instance.teamRepository = teamRepositoryProvider.get();
    instance.plansRepository = plansRepositoryProvider.get();
    instance.calendarRepository = calendarRepositoryProvider.get();
  }
}
