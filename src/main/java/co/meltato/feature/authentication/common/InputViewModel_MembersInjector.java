/*
 * Sets InputViewModel's one injected field, the account service, from a provider. injectMembers
 * checks the instance for null first, while the static injectService skips that check so subclass
 * injectors can reuse it.
 */
package co.meltato.feature.authentication.common;

import co.meltato.storage.repository.account.RemoteAccountSource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills InputViewModel's account service. The injectors of its subclasses call injectService for
 * the inherited field.
 */
public final class InputViewModel_MembersInjector<L extends InputViewModel.Listener>
    implements MembersInjector<InputViewModel<L>> {
  /**
   * Asked again on each injection, so the provider's scoping decides whether view models share one
   * service.
   */
  private final Provider<RemoteAccountSource> serviceProvider;

  public InputViewModel_MembersInjector(Provider<RemoteAccountSource> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Works the same as the constructor, typed as the MembersInjector interface.
   */
  public static <L extends InputViewModel.Listener> MembersInjector<InputViewModel<L>> create(
      Provider<RemoteAccountSource> serviceProvider) {
    return new InputViewModel_MembersInjector<L>(serviceProvider);
  }

  @Override
  public void injectMembers(InputViewModel<L> instance) {
    // A null instance fails here rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }

  /**
   * Sets the field without the null check that injectMembers does.
   */
  public static <L extends InputViewModel.Listener> void injectService(InputViewModel<L> instance,
      Provider<RemoteAccountSource> serviceProvider) {
    // Package access to the field lets this injector write it for subclasses in other packages.
    instance.service = serviceProvider.get();
  }
}
