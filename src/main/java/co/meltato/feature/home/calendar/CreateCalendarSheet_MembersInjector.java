/*
 * Dagger member injector that fills CreateCalendarSheet's teamRepository field from a Provider.
 * injectMembers rejects a null target, while the static helper assigns the same field without that
 * check. Each call asks the provider again, so whether instances are shared depends on how the
 * binding is scoped.
 */
package co.meltato.feature.home.calendar;

import co.meltato.storage.repository.team.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCalendarSheet_MembersInjector
    implements MembersInjector<CreateCalendarSheet> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  public CreateCalendarSheet_MembersInjector(Provider<TeamRepository> teamRepositoryProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  public static MembersInjector<CreateCalendarSheet> create(
      Provider<TeamRepository> teamRepositoryProvider) {
    return new CreateCalendarSheet_MembersInjector(teamRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateCalendarSheet instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.teamRepository = teamRepositoryProvider.get();
  }

  public static void injectTeamRepository(
      CreateCalendarSheet instance, Provider<TeamRepository> teamRepositoryProvider) {
    instance.teamRepository = teamRepositoryProvider.get();
  }
}
