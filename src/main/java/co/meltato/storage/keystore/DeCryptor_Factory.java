/*
 * Dagger factory that builds a new DeCryptor on each get call and passes it through the members
 * injector before returning it.
 */
package co.meltato.storage.keystore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeCryptor_Factory implements Factory<DeCryptor> {
  private final MembersInjector<DeCryptor> deCryptorMembersInjector;

  public DeCryptor_Factory(MembersInjector<DeCryptor> deCryptorMembersInjector) {
    this.deCryptorMembersInjector = deCryptorMembersInjector;
  }

  @Override
  public DeCryptor get() {
    // No providers are needed because DeCryptor has a no-argument constructor.
    return MembersInjectors.injectMembers(deCryptorMembersInjector, new DeCryptor());
  }

  public static Factory<DeCryptor> create(MembersInjector<DeCryptor> deCryptorMembersInjector) {
    return new DeCryptor_Factory(deCryptorMembersInjector);
  }
}
