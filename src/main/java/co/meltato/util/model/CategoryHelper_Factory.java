/*
 * Supplies CategoryHelper for dependency injection, building a new one from the provided Context
 * on every get, and offers create as a static way to make the factory.
 */
package co.meltato.util.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryHelper_Factory implements Factory<CategoryHelper> {
  private final Provider<Context> contextProvider;

  public CategoryHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoryHelper get() {
    return new CategoryHelper(contextProvider.get());
  }

  public static Factory<CategoryHelper> create(Provider<Context> contextProvider) {
    return new CategoryHelper_Factory(contextProvider);
  }
}
