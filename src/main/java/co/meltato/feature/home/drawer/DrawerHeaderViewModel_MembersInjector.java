/*
 * Fills the three injected fields of DrawerHeaderViewModel from providers, one provider per field.
 * The instance built by create keeps the providers; on injectMembers it checks the target for
 * null, then assigns the repository, the helper and the preferences in that order, each from one
 * get call on its provider. The static inject methods set one field each and can be called on
 * their own. They assign the fields directly, which works because those fields are package-private
 * in the same package.
 */
package co.meltato.feature.home.drawer;

import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.storage.repository.team.TeamRepository;
import co.meltato.util.model.TeamHelper;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DrawerHeaderViewModel_MembersInjector implements MembersInjector<DrawerHeaderViewModel> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<TeamHelper> teamHelperProvider;

  private final Provider<GeneralPreferences> generalPreferencesProvider;

  public DrawerHeaderViewModel_MembersInjector(Provider<TeamRepository> teamRepositoryProvider,
      Provider<TeamHelper> teamHelperProvider,
      Provider<GeneralPreferences> generalPreferencesProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.teamHelperProvider = teamHelperProvider;
    this.generalPreferencesProvider = generalPreferencesProvider;
  }

  public static MembersInjector<DrawerHeaderViewModel> create(
      Provider<TeamRepository> teamRepositoryProvider, Provider<TeamHelper> teamHelperProvider,
      Provider<GeneralPreferences> generalPreferencesProvider) {
    return new DrawerHeaderViewModel_MembersInjector(teamRepositoryProvider, teamHelperProvider, generalPreferencesProvider);
  }

  @Override
  public void injectMembers(DrawerHeaderViewModel instance) {
    // A null target fails here with a clear message instead of inside the first assignment.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectTeamRepository(instance, teamRepositoryProvider);
    injectTeamHelper(instance, teamHelperProvider);
    injectGeneralPreferences(instance, generalPreferencesProvider);
  }

  public static void injectTeamRepository(DrawerHeaderViewModel instance,
      Provider<TeamRepository> teamRepository) {
    instance.teamRepository = teamRepository.get();
  }

  public static void injectTeamHelper(DrawerHeaderViewModel instance,
      Provider<TeamHelper> teamHelper) {
    instance.teamHelper = teamHelper.get();
  }

  public static void injectGeneralPreferences(DrawerHeaderViewModel instance,
      Provider<GeneralPreferences> generalPreferences) {
    instance.generalPreferences = generalPreferences.get();
  }
}
