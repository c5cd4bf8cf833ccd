/*
 * Supplies TeamHelper for dependency injection: on every get it takes a team repository and a
 * calendar helper from its providers and passes them, in that order, to a new TeamHelper.
 */
package co.meltato.util.model;

import co.meltato.storage.repository.team.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamHelper_Factory implements Factory<TeamHelper> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<CalendarHelper> calendarHelperProvider;

  public TeamHelper_Factory(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<CalendarHelper> calendarHelperProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.calendarHelperProvider = calendarHelperProvider;
  }

  @Override
  public TeamHelper get() {
    return new TeamHelper(teamRepositoryProvider.get(), calendarHelperProvider.get());
  }

  /**
   * Static wrapper around the constructor that returns the result as a Factory.
   */
  public static Factory<TeamHelper> create(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<CalendarHelper> calendarHelperProvider) {
    return new TeamHelper_Factory(teamRepositoryProvider, calendarHelperProvider);
  }
}
