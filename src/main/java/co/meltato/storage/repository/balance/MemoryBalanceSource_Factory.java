/*
 * Stateless factory shared as one static instance; each get() still builds a new, empty
 * MemoryBalanceSource.
 */
package co.meltato.storage.repository.balance;

import dagger.internal.Factory;

public final class MemoryBalanceSource_Factory implements Factory<MemoryBalanceSource> {
  private static final MemoryBalanceSource_Factory INSTANCE = new MemoryBalanceSource_Factory();

  @Override
  public MemoryBalanceSource get() {
    return new MemoryBalanceSource();
  }

  public static Factory<MemoryBalanceSource> create() {
    return INSTANCE;
  }
}
