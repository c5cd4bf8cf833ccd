/*
 * Keeps one provider from construction and asks it again on each injectMembers call. The result is
 * written straight into the view model's non-private field.
 */
package co.meltato.feature.billing.plans;

import co.meltato.storage.repository.plan.PlanRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PlansViewModel's plan repository from its provider, once per injectMembers call.
 */
public final class PlansViewModel_MembersInjector implements MembersInjector<PlansViewModel> {
  private final Provider<PlanRepository> planRepositoryProvider;

  public PlansViewModel_MembersInjector(Provider<PlanRepository> planRepositoryProvider) {
    this.planRepositoryProvider = planRepositoryProvider;
  }

  /**
   * Static way to build the injector. Nothing is resolved yet.
   */
  public static MembersInjector<PlansViewModel> create(
      Provider<PlanRepository> planRepositoryProvider) {
    return new PlansViewModel_MembersInjector(planRepositoryProvider);
  }

  @Override
  public void injectMembers(PlansViewModel instance) {
    // A null view model fails before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.planRepository = planRepositoryProvider.get();
  }
}
