/*
 * Dagger factory that builds a BitmapCacheProvider from the Context provider; each get() makes a
 * new instance, so each one again deletes the jpg files in the files directory.
 */
package co.meltato.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitmapCacheProvider_Factory implements Factory<BitmapCacheProvider> {
  private final Provider<Context> contextProvider;

  public BitmapCacheProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BitmapCacheProvider get() {
    return new BitmapCacheProvider(contextProvider.get());
  }

  public static Factory<BitmapCacheProvider> create(Provider<Context> contextProvider) {
    return new BitmapCacheProvider_Factory(contextProvider);
  }
}
