/*
 * Assigns OverviewViewModel's package-visible repository field from a Provider, either through the
 * MembersInjector interface or through the static injectRepository helper.
 */
package co.meltato.feature.overview;

import co.meltato.storage.repository.overview.OverviewRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewViewModel_MembersInjector implements MembersInjector<OverviewViewModel> {
  private final Provider<OverviewRepository> repositoryProvider;

  public OverviewViewModel_MembersInjector(Provider<OverviewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<OverviewViewModel> create(
      Provider<OverviewRepository> repositoryProvider) {
    return new OverviewViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(OverviewViewModel instance) {
    // injectMembers rejects a null target with a NullPointerException; injectRepository has no
    // such check and would throw only on its own dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get afresh on each injection; whether that yields a new repository depends on the
    // provider.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(OverviewViewModel instance,
      Provider<OverviewRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
