/*
 * Sets the analyticsManager field of a CategoryBottomSheet through Dagger's MembersInjector. The
 * value is read from the Provider given to the constructor or create, once each time injectMembers
 * runs.
 */
package co.meltato.feature.operation.category;

import co.meltato.component.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryBottomSheet_MembersInjector implements MembersInjector<CategoryBottomSheet> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public CategoryBottomSheet_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<CategoryBottomSheet> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CategoryBottomSheet_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(CategoryBottomSheet instance) {
    // A null instance fails fast with a descriptive NullPointerException, before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
