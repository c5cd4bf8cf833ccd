/*
 * Fills the injectable fields of a ProfileViewModel from four providers, which are stored either
 * by the constructor or by the static create factory. Each injectMembers call asks each provider
 * for one object and assigns it straight to the matching field, in this order: session helper,
 * account repository, analytics manager, plan repository. Whether a shared or a fresh object comes
 * back depends on the providers passed in.
 */
package co.meltato.feature.settings.profile;

import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.storage.repository.plan.PlanRepository;
import co.meltato.util.SessionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets ProfileViewModel's four lateinit fields.
 */
public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  /**
   * There is one provider per injected field, each held in a final field, so the injector keeps
   * the providers it was built with.
   */
  private final Provider<SessionHelper> sessionHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PlanRepository> planRepositoryProvider;

  public ProfileViewModel_MembersInjector(Provider<SessionHelper> sessionHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PlanRepository> planRepositoryProvider) {
    this.sessionHelperProvider = sessionHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.planRepositoryProvider = planRepositoryProvider;
  }

  /**
   * Equivalent to the constructor: both only store the four providers and call none of them.
   */
  public static MembersInjector<ProfileViewModel> create(
      Provider<SessionHelper> sessionHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PlanRepository> planRepositoryProvider) {
    return new ProfileViewModel_MembersInjector(
        sessionHelperProvider, accountRepositoryProvider, analyticsManagerProvider, planRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    // Throws before any field is set, so the target is never left half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are first called here, not in the constructor or in create, so building the
    // injector obtains nothing.
    instance.sessionHelper = sessionHelperProvider.get();
    instance.accountRepository = accountRepositoryProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.planRepository = planRepositoryProvider.get();
  }
}
