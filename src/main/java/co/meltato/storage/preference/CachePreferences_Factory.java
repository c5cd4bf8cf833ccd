/*
 * Dagger factory that creates a new CachePreferences for each get call. It takes the Context from
 * its provider at that moment, not when the factory is created.
 */
package co.meltato.storage.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachePreferences_Factory implements Factory<CachePreferences> {
  private final Provider<Context> contextProvider;

  public CachePreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CachePreferences get() {
    return new CachePreferences(contextProvider.get());
  }

  public static Factory<CachePreferences> create(Provider<Context> contextProvider) {
    return new CachePreferences_Factory(contextProvider);
  }
}
