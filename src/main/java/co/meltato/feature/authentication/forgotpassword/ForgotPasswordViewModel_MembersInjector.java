/*
 * Fills ForgotPasswordViewModel's only injected dependency, the account service inherited from
 * InputViewModel, by delegating to that class's static injector.
 */
package co.meltato.feature.authentication.forgotpassword;

import co.meltato.feature.authentication.common.InputViewModel_MembersInjector;
import co.meltato.storage.repository.account.RemoteAccountSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_MembersInjector implements MembersInjector<ForgotPasswordViewModel> {
  /**
   * get() is called on each injection, so provider scoping decides whether the instance is shared.
   */
  private final Provider<RemoteAccountSource> serviceProvider;

  public ForgotPasswordViewModel_MembersInjector(
      Provider<RemoteAccountSource> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ForgotPasswordViewModel> create(
      Provider<RemoteAccountSource> serviceProvider) {
    // Works the same as the constructor, typed as the interface.
    return new ForgotPasswordViewModel_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordViewModel instance) {
    // A null instance fails here, because injectService would not check it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the InputViewModel injector, which assigns the inherited field.
    InputViewModel_MembersInjector.injectService(instance, serviceProvider);
  }
}
