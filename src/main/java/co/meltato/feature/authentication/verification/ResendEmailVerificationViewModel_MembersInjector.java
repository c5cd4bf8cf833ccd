/*
 * Implements Dagger's MembersInjector for ResendEmailVerificationViewModel, holding one provider
 * for the RemoteAccountSource service.
 */
package co.meltato.feature.authentication.verification;

import co.meltato.feature.authentication.common.InputViewModel_MembersInjector;
import co.meltato.storage.repository.account.RemoteAccountSource;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ResendEmailVerificationViewModel_MembersInjector implements MembersInjector<ResendEmailVerificationViewModel> {
  private final Provider<RemoteAccountSource> serviceProvider;

  public ResendEmailVerificationViewModel_MembersInjector(
      Provider<RemoteAccountSource> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ResendEmailVerificationViewModel> create(
      Provider<RemoteAccountSource> serviceProvider) {
    return new ResendEmailVerificationViewModel_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ResendEmailVerificationViewModel instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The service is set through InputViewModel's injector helper, so the parent class rules for
    // that field apply here as well.
    InputViewModel_MembersInjector.injectService(instance, serviceProvider);
  }
}
