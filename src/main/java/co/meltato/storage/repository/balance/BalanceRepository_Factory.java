/*
 * Builds BalanceRepository for Dagger. get() takes both sources and the preferences from their
 * providers, calls the injected constructor, then passes the new object to the members injector so
 * field or method injection runs after construction.
 */
package co.meltato.storage.repository.balance;

import co.meltato.storage.preference.CachePreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BalanceRepository_Factory implements Factory<BalanceRepository> {
  /**
   * Applied to every repository built here, always after the constructor has run.
   */
  private final MembersInjector<BalanceRepository> balanceRepositoryMembersInjector;

  private final Provider<LocalBalanceSource> localSourceProvider;

  private final Provider<MemoryBalanceSource> memorySourceProvider;

  private final Provider<CachePreferences> preferencesProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public BalanceRepository_Factory(
      MembersInjector<BalanceRepository> balanceRepositoryMembersInjector,
      Provider<LocalBalanceSource> localSourceProvider,
      Provider<MemoryBalanceSource> memorySourceProvider,
      Provider<CachePreferences> preferencesProvider) {
    this.balanceRepositoryMembersInjector = balanceRepositoryMembersInjector;
    this.localSourceProvider = localSourceProvider;
    this.memorySourceProvider = memorySourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call constructs a new repository and asks every provider again, so whether the sources
   * are shared depends on how those providers are scoped.
   */
  @Override
  public BalanceRepository get() {
    return MembersInjectors.injectMembers(
        balanceRepositoryMembersInjector,
        new BalanceRepository(
            localSourceProvider.get(), memorySourceProvider.get(), preferencesProvider.get()));
  }

  /**
   * Static entry point that wraps the four arguments in a new factory.
   */
  public static Factory<BalanceRepository> create(
      MembersInjector<BalanceRepository> balanceRepositoryMembersInjector,
      Provider<LocalBalanceSource> localSourceProvider,
      Provider<MemoryBalanceSource> memorySourceProvider,
      Provider<CachePreferences> preferencesProvider) {
    return new BalanceRepository_Factory(
        balanceRepositoryMembersInjector, localSourceProvider, memorySourceProvider, preferencesProvider);
  }
}
