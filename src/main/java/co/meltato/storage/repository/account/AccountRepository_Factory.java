/*
 * Dagger factory that builds a new AccountRepository on each get call from eight providers and
 * then runs the members injector on it. The providers are stored at construction and read only
 * inside get, so each dependency is resolved when a repository is created. The scope of each
 * binding decides whether instances are shared between repositories.
 */
package co.meltato.storage.repository.account;

import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.networking.model.RemoteUserSource;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.storage.repository.plan.PlanRepository;
import co.meltato.storage.repository.team.TeamRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  /**
   * Applies any field or method injection to the constructed repository after its constructor has
   * run.
   */
  private final MembersInjector<AccountRepository> accountRepositoryMembersInjector;
  private final Provider<RemoteAccountSource> remoteSourceProvider;
  private final Provider<LocalAccountSource> localSourceProvider;
  private final Provider<MemoryAccountSource> memorySourceProvider;
  private final Provider<RemoteUserSource> remoteUserSourceProvider;
  private final Provider<TeamRepository> teamRepoProvider;
  private final Provider<PlanRepository> planRepoProvider;
  private final Provider<AnalyticsManager> analyticsProvider;
  private final Provider<GeneralPreferences> generalPreferencesProvider;

  /**
   * Keeps the providers without calling them, so building the factory creates no dependencies.
   */
  public AccountRepository_Factory(
      MembersInjector<AccountRepository> accountRepositoryMembersInjector,
      Provider<RemoteAccountSource> remoteSourceProvider,
      Provider<LocalAccountSource> localSourceProvider,
      Provider<MemoryAccountSource> memorySourceProvider,
      Provider<RemoteUserSource> remoteUserSourceProvider,
      Provider<TeamRepository> teamRepoProvider, Provider<PlanRepository> planRepoProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<GeneralPreferences> generalPreferencesProvider) {
    this.accountRepositoryMembersInjector = accountRepositoryMembersInjector;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.memorySourceProvider = memorySourceProvider;
    this.remoteUserSourceProvider = remoteUserSourceProvider;
    this.teamRepoProvider = teamRepoProvider;
    this.planRepoProvider = planRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.generalPreferencesProvider = generalPreferencesProvider;
  }

  @Override
  public AccountRepository get() {
    // Each provider is called once per get, in the constructor's parameter order: remote account,
    // local, memory, remote user, team, plan, analytics, preferences.
    return MembersInjectors.injectMembers(accountRepositoryMembersInjector,
      new AccountRepository(remoteSourceProvider.get(), localSourceProvider.get(),
        memorySourceProvider.get(), remoteUserSourceProvider.get(), teamRepoProvider.get(),
        planRepoProvider.get(), analyticsProvider.get(), generalPreferencesProvider.get()));
  }

  /**
   * Static entry point that wraps the same nine arguments in a new factory. The factory creates
   * nothing until get is called.
   */
  public static Factory<AccountRepository> create(
      MembersInjector<AccountRepository> accountRepositoryMembersInjector,
      Provider<RemoteAccountSource> remoteSourceProvider,
      Provider<LocalAccountSource> localSourceProvider,
      Provider<MemoryAccountSource> memorySourceProvider,
      Provider<RemoteUserSource> remoteUserSourceProvider,
      Provider<TeamRepository> teamRepoProvider, Provider<PlanRepository> planRepoProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<GeneralPreferences> generalPreferencesProvider) {
    return new AccountRepository_Factory(accountRepositoryMembersInjector, remoteSourceProvider,
      localSourceProvider, memorySourceProvider, remoteUserSourceProvider, teamRepoProvider,
      planRepoProvider, analyticsProvider, generalPreferencesProvider);
  }
}
