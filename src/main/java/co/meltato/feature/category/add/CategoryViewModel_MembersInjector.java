/*
 * Dagger members injector that fills a CategoryViewModel's repository, analytics and context
 * fields. Each injectMembers call takes one value from each of the three providers and assigns it
 * straight to the instance. Whether those values are shared between view models depends on how
 * each provider is scoped.
 */
package co.meltato.feature.category.add;

import android.content.Context;

import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.storage.repository.category.CategoryRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the repository, analytics and context fields of an existing CategoryViewModel. The fields are
 * assigned directly, so they must not be private.
 */
public final class CategoryViewModel_MembersInjector implements MembersInjector<CategoryViewModel> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<Context> contextProvider;

  public CategoryViewModel_MembersInjector(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<Context> contextProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same three providers.
   */
  public static MembersInjector<CategoryViewModel> create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<Context> contextProvider) {
    return new CategoryViewModel_MembersInjector(categoryRepositoryProvider, analyticsProvider, contextProvider);
  }

  @Override
  public void injectMembers(CategoryViewModel instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.categoryRepository = categoryRepositoryProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.context = contextProvider.get();
  }
}
