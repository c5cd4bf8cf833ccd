/*
 * Holds one provider for each of LandingViewModel's three injected fields and assigns all of them
 * in injectMembers. The LandingViewModel constructor calls inject before it reads
 * accountRepository, so these fields must be set by then.
 */
package co.meltato.feature.authentication.landing;

import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.storage.preference.CachePreferences;
import co.meltato.storage.repository.account.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LandingViewModel's three injected fields. Each get() asks its provider again, so provider
 * scoping decides whether instances are shared.
 */
public final class LandingViewModel_MembersInjector implements MembersInjector<LandingViewModel> {
  /**
   * Its get() result becomes the repository that holds the install referrer details.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Its get() result becomes the preferences whose launch count decides whether onboarding is
   * shown.
   */
  private final Provider<CachePreferences> preferencesProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  /**
   * The arguments must come in this order, which matches create.
   */
  public LandingViewModel_MembersInjector(Provider<AccountRepository> accountRepositoryProvider,
      Provider<CachePreferences> preferencesProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LandingViewModel> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CachePreferences> preferencesProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new LandingViewModel_MembersInjector(
        accountRepositoryProvider, preferencesProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(LandingViewModel instance) {
    // A null instance fails with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned first, and the constructor reads this field right after injection.
    instance.accountRepository = accountRepositoryProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}
