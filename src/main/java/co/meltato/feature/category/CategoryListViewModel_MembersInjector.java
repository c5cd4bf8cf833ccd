/*
 * Keeps one provider for each injected field of CategoryListViewModel. On each injectMembers call
 * it asks each of the six providers once and writes the result into the matching field. Nothing is
 * resolved when the injector is built, only when it injects. The fields are assigned directly, so
 * they must stay non-private and in this package. The constructor and create must take the
 * providers in the same order.
 */
package co.meltato.feature.category;

import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.networking.NetworkStatusMonitor;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.storage.repository.category.CategoryRepository;
import co.meltato.storage.repository.team.TeamRepository;
import co.meltato.util.model.CategoryHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets CategoryListViewModel's six injected fields.
 */
public final class CategoryListViewModel_MembersInjector implements MembersInjector<CategoryListViewModel> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<CategoryHelper> categoryHelperProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<NetworkStatusMonitor> networkStatusMonitorProvider;

  private final Provider<GeneralPreferences> generalPreferencesProvider;

  /**
   * The parameters come in the same order as the fields are declared and assigned.
   */
  public CategoryListViewModel_MembersInjector(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<CategoryHelper> categoryHelperProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<NetworkStatusMonitor> networkStatusMonitorProvider,
      Provider<GeneralPreferences> generalPreferencesProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.categoryHelperProvider = categoryHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkStatusMonitorProvider = networkStatusMonitorProvider;
    this.generalPreferencesProvider = generalPreferencesProvider;
  }

  /**
   * Static way to build the injector. It passes the providers to the constructor unchanged.
   */
  public static MembersInjector<CategoryListViewModel> create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<CategoryHelper> categoryHelperProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<NetworkStatusMonitor> networkStatusMonitorProvider,
      Provider<GeneralPreferences> generalPreferencesProvider) {
    return new CategoryListViewModel_MembersInjector(
        categoryRepositoryProvider,
        teamRepositoryProvider,
        categoryHelperProvider,
        analyticsProvider,
        networkStatusMonitorProvider,
        generalPreferencesProvider);
  }

  @Override
  public void injectMembers(CategoryListViewModel instance) {
    // A null view model fails here, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view model's constructor reads categoryRepository and generalPreferences right after its
    // inject call, to build the adapter and the banner flag. These fields must be set by then.
    instance.categoryRepository = categoryRepositoryProvider.get();
    instance.teamRepository = teamRepositoryProvider.get();
    instance.categoryHelper = categoryHelperProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.networkStatusMonitor = networkStatusMonitorProvider.get();
    instance.generalPreferences = generalPreferencesProvider.get();
  }
}
