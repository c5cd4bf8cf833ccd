package co.meltato.component.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * There is no members injector here. Every get() builds a new AnalyticsManager with a Context
 * taken from the provider at that moment.
 */
public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  private final Provider<Context> contextProvider;

  public AnalyticsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsManager get() {
    return new AnalyticsManager(contextProvider.get());
  }

  public static Factory<AnalyticsManager> create(Provider<Context> contextProvider) {
    return new AnalyticsManager_Factory(contextProvider);
  }
}
