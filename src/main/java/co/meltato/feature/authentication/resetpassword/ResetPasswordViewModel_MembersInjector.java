/*
 * Injects ResetPasswordViewModel by filling only the service field it inherits, passing the
 * assignment to InputViewModel's injector helper; the view model declares no injected fields of
 * its own.
 */
package co.meltato.feature.authentication.resetpassword;

import co.meltato.feature.authentication.common.InputViewModel_MembersInjector;
import co.meltato.storage.repository.account.RemoteAccountSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordViewModel_MembersInjector implements MembersInjector<ResetPasswordViewModel> {
  private final Provider<RemoteAccountSource> serviceProvider;

  public ResetPasswordViewModel_MembersInjector(
      Provider<RemoteAccountSource> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ResetPasswordViewModel> create(
      Provider<RemoteAccountSource> serviceProvider) {
    return new ResetPasswordViewModel_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ResetPasswordViewModel instance) {
    // Same null guard as in the other injectors; no provider is queried for a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    InputViewModel_MembersInjector.injectService(instance, serviceProvider);
  }
}
