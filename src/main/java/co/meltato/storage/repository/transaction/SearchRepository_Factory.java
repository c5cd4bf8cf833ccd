/*
 * Provides SearchRepository for Dagger in two steps. It first calls the constructor with a
 * SearchRemoteSource and CachePreferences taken from their providers. It then passes the new
 * object to the members injector, which fills its injected fields and methods.
 */
package co.meltato.storage.repository.transaction;

import co.meltato.storage.preference.CachePreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  /**
   * Applied only after construction, so members it injects are not yet set while the constructor
   * runs.
   */
  private final MembersInjector<SearchRepository> searchRepositoryMembersInjector;

  private final Provider<SearchRemoteSource> remoteSourceProvider;

  private final Provider<CachePreferences> preferencesProvider;

  public SearchRepository_Factory(
      MembersInjector<SearchRepository> searchRepositoryMembersInjector,
      Provider<SearchRemoteSource> remoteSourceProvider,
      Provider<CachePreferences> preferencesProvider) {
    this.searchRepositoryMembersInjector = searchRepositoryMembersInjector;
    this.remoteSourceProvider = remoteSourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SearchRepository get() {
    // injectMembers applies the injector and returns the same instance, so callers receive a fully
    // injected repository.
    return MembersInjectors.injectMembers(
        searchRepositoryMembersInjector,
        new SearchRepository(remoteSourceProvider.get(), preferencesProvider.get()));
  }

  public static Factory<SearchRepository> create(
      MembersInjector<SearchRepository> searchRepositoryMembersInjector,
      Provider<SearchRemoteSource> remoteSourceProvider,
      Provider<CachePreferences> preferencesProvider) {
    return new SearchRepository_Factory(
        searchRepositoryMembersInjector, remoteSourceProvider, preferencesProvider);
  }
}
