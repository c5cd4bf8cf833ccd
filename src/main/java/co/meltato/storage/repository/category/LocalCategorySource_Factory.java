/*
 * Dagger factory for LocalCategorySource: get() takes a Database from the provider and constructs
 * a new source on each call, and create() wraps a provider.
 */
package co.meltato.storage.repository.category;

import co.meltato.storage.database.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalCategorySource_Factory implements Factory<LocalCategorySource> {
  private final Provider<Database> databaseProvider;

  public LocalCategorySource_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalCategorySource get() {
    return new LocalCategorySource(databaseProvider.get());
  }

  public static Factory<LocalCategorySource> create(Provider<Database> databaseProvider) {
    return new LocalCategorySource_Factory(databaseProvider);
  }
}
