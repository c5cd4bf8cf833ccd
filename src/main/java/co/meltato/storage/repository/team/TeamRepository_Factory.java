/*
 * Builds a TeamRepository on each get() call. It takes one instance from each of the five
 * providers and passes them to the constructor in the order remote, local, memory, calendar,
 * category. It then runs the members injector on the new object before returning it. create is a
 * static shortcut for the constructor.
 */
package co.meltato.storage.repository.team;

import co.meltato.storage.repository.calendar.CalendarRepository;
import co.meltato.storage.repository.category.CategoryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeamRepository_Factory implements Factory<TeamRepository> {
  /**
   * Applied after construction for any injection beyond the constructor; its effect is set by the
   * injector instance passed in.
   */
  private final MembersInjector<TeamRepository> teamRepositoryMembersInjector;

  private final Provider<RemoteTeamSource> remoteSourceProvider;

  private final Provider<LocalTeamSource> localSourceProvider;

  private final Provider<MemoryTeamSource> memorySourceProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public TeamRepository_Factory(
      MembersInjector<TeamRepository> teamRepositoryMembersInjector,
      Provider<RemoteTeamSource> remoteSourceProvider,
      Provider<LocalTeamSource> localSourceProvider,
      Provider<MemoryTeamSource> memorySourceProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.teamRepositoryMembersInjector = teamRepositoryMembersInjector;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.memorySourceProvider = memorySourceProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public TeamRepository get() {
    // injectMembers returns the same instance it was given, after the injector has run on it.
    return MembersInjectors.injectMembers(
        teamRepositoryMembersInjector,
        new TeamRepository(
            remoteSourceProvider.get(),
            localSourceProvider.get(),
            memorySourceProvider.get(),
            calendarRepositoryProvider.get(),
            categoryRepositoryProvider.get()));
  }

  public static Factory<TeamRepository> create(
      MembersInjector<TeamRepository> teamRepositoryMembersInjector,
      Provider<RemoteTeamSource> remoteSourceProvider,
      Provider<LocalTeamSource> localSourceProvider,
      Provider<MemoryTeamSource> memorySourceProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new TeamRepository_Factory(
        teamRepositoryMembersInjector,
        remoteSourceProvider,
        localSourceProvider,
        memorySourceProvider,
        calendarRepositoryProvider,
        categoryRepositoryProvider);
  }
}
