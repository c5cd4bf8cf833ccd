/*
 * Dagger factory that builds a new EnCryptor on each get call and passes it through the members
 * injector before returning it.
 */
package co.meltato.storage.keystore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EnCryptor_Factory implements Factory<EnCryptor> {
  private final MembersInjector<EnCryptor> enCryptorMembersInjector;

  public EnCryptor_Factory(MembersInjector<EnCryptor> enCryptorMembersInjector) {
    this.enCryptorMembersInjector = enCryptorMembersInjector;
  }

  @Override
  public EnCryptor get() {
    // No providers are needed because EnCryptor has a no-argument constructor.
    return MembersInjectors.injectMembers(enCryptorMembersInjector, new EnCryptor());
  }

  public static Factory<EnCryptor> create(MembersInjector<EnCryptor> enCryptorMembersInjector) {
    return new EnCryptor_Factory(enCryptorMembersInjector);
  }
}
