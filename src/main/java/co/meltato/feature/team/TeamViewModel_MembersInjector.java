/*
 * Gives TeamViewModel its account and team repositories, analytics manager and network monitor
 * from four stored providers. injectMembers calls each provider once per call. TeamViewModel's
 * constructor reads teamRepository right after requesting injection, so that field must already be
 * set when injection returns.
 */
package co.meltato.feature.team;

import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.networking.NetworkStatusMonitor;
import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.storage.repository.team.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets TeamViewModel's four injected fields.
 */
public final class TeamViewModel_MembersInjector implements MembersInjector<TeamViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<NetworkStatusMonitor> networkStatusMonitorProvider;

  public TeamViewModel_MembersInjector(Provider<AccountRepository> accountRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<NetworkStatusMonitor> networkStatusMonitorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkStatusMonitorProvider = networkStatusMonitorProvider;
  }

  /**
   * A static factory that, like the constructor, only stores the providers.
   */
  public static MembersInjector<TeamViewModel> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<NetworkStatusMonitor> networkStatusMonitorProvider) {
    return new TeamViewModel_MembersInjector(
        accountRepositoryProvider, teamRepositoryProvider, analyticsProvider, networkStatusMonitorProvider);
  }

  @Override
  public void injectMembers(TeamViewModel instance) {
    // A null target is rejected before any provider is asked for an object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get happens at injection time, not when the injector is built.
    instance.accountRepository = accountRepositoryProvider.get();
    instance.teamRepository = teamRepositoryProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.networkStatusMonitor = networkStatusMonitorProvider.get();
  }
}
