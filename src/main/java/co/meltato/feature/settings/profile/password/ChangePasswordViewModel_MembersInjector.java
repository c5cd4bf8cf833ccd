/*
 * Supplies the RemoteUserSource that ChangePasswordViewModel sends its change-password request
 * through. It does this either through an injector instance holding one provider or through the
 * static injectUserService helper.
 */
package co.meltato.feature.settings.profile.password;

import co.meltato.networking.model.RemoteUserSource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ChangePasswordViewModel's user service from its provider, once per injectMembers call.
 */
public final class ChangePasswordViewModel_MembersInjector implements MembersInjector<ChangePasswordViewModel> {
  private final Provider<RemoteUserSource> userServiceProvider;

  public ChangePasswordViewModel_MembersInjector(Provider<RemoteUserSource> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<ChangePasswordViewModel> create(
      Provider<RemoteUserSource> userServiceProvider) {
    return new ChangePasswordViewModel_MembersInjector(userServiceProvider);
  }

  @Override
  public void injectMembers(ChangePasswordViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userService = userServiceProvider.get();
  }

  /**
   * Makes the same assignment as injectMembers, but statically and without the null check, so a
   * null instance fails on the field write itself.
   */
  public static void injectUserService(ChangePasswordViewModel instance,
      Provider<RemoteUserSource> userServiceProvider) {
    instance.userService = userServiceProvider.get();
  }
}
