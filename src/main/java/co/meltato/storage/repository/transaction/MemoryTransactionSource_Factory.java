/*
 * Supplies MemoryTransactionSource instances for Dagger, reading the OperationHelper from its
 * provider on each get.
 */
package co.meltato.storage.repository.transaction;

import co.meltato.util.model.OperationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryTransactionSource_Factory
    implements Factory<MemoryTransactionSource> {
  private final Provider<OperationHelper> helperProvider;

  public MemoryTransactionSource_Factory(
      Provider<OperationHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public MemoryTransactionSource get() {
    return new MemoryTransactionSource(
        helperProvider.get());
  }

  public static Factory<MemoryTransactionSource> create(
      Provider<OperationHelper> helperProvider) {
    return new MemoryTransactionSource_Factory(helperProvider);
  }

  /**
   * Constructs an instance from a ready helper without going through a provider.
   */
  public static MemoryTransactionSource newMemoryTransactionSource(
      OperationHelper helper) {
    return new MemoryTransactionSource(helper);
  }
}
