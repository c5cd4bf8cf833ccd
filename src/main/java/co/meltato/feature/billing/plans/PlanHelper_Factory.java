/*
 * Keeps the three providers it is given and asks nothing of them until get() runs, so building the
 * factory creates no dependencies. The static create() returns the same factory as the
 * constructor, typed as Factory<PlanHelper>.
 */
package co.meltato.feature.billing.plans;

import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.storage.repository.plan.PlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. get() builds a new PlanHelper on every call, taking the account repository, the
 * plan repository and the analytics manager from their providers at that moment.
 */
public final class PlanHelper_Factory implements Factory<PlanHelper> {
  /**
   * The three providers are kept in the order of PlanHelper's constructor parameters: accounts,
   * plans, analytics.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PlanRepository> planRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PlanHelper_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PlanRepository> planRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.planRepositoryProvider = planRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PlanHelper get() {
    // Each provider is asked once per call, so one that hands out fresh instances gives every
    // PlanHelper its own.
    return new PlanHelper(
        accountRepositoryProvider.get(), planRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static Factory<PlanHelper> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PlanRepository> planRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PlanHelper_Factory(
        accountRepositoryProvider, planRepositoryProvider, analyticsManagerProvider);
  }
}
