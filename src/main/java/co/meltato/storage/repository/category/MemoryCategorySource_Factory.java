/*
 * Dagger factory for MemoryCategorySource: get() takes a CategoryHelper from its provider and
 * constructs a new source on every call, so each returned instance has its own cached lists, and
 * create() wraps a provider.
 */
package co.meltato.storage.repository.category;

import co.meltato.util.model.CategoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryCategorySource_Factory implements Factory<MemoryCategorySource> {
  private final Provider<CategoryHelper> categoryHelperProvider;

  public MemoryCategorySource_Factory(Provider<CategoryHelper> categoryHelperProvider) {
    this.categoryHelperProvider = categoryHelperProvider;
  }

  @Override
  public MemoryCategorySource get() {
    return new MemoryCategorySource(categoryHelperProvider.get());
  }

  public static Factory<MemoryCategorySource> create(Provider<CategoryHelper> categoryHelperProvider) {
    return new MemoryCategorySource_Factory(categoryHelperProvider);
  }
}
