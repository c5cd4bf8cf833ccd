/*
 * Stateless Dagger factory shared as a single instance; each get still returns a new
 * MemoryAccountSource.
 */
package co.meltato.storage.repository.account;

import dagger.internal.Factory;

public final class MemoryAccountSource_Factory implements Factory<MemoryAccountSource> {
  private static final MemoryAccountSource_Factory INSTANCE = new MemoryAccountSource_Factory();

  @Override
  public MemoryAccountSource get() {
    return new MemoryAccountSource();
  }

  public static Factory<MemoryAccountSource> create() {
    return INSTANCE;
  }
}
