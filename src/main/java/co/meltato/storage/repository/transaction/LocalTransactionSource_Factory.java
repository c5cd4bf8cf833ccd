/*
 * Builds LocalTransactionSource instances for Dagger from a Database provider and an
 * OperationHelper provider. Both values are fetched again on every get.
 */
package co.meltato.storage.repository.transaction;

import co.meltato.storage.database.Database;
import co.meltato.util.model.OperationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalTransactionSource_Factory
    implements Factory<LocalTransactionSource> {
  private final Provider<Database> databaseProvider;

  private final Provider<OperationHelper> transactionHelperProvider;

  public LocalTransactionSource_Factory(
      Provider<Database> databaseProvider,
      Provider<OperationHelper> transactionHelperProvider) {
    this.databaseProvider = databaseProvider;
    this.transactionHelperProvider = transactionHelperProvider;
  }

  @Override
  public LocalTransactionSource get() {
    return new LocalTransactionSource(
        databaseProvider.get(), transactionHelperProvider.get());
  }

  public static Factory<LocalTransactionSource> create(
      Provider<Database> databaseProvider,
      Provider<OperationHelper> transactionHelperProvider) {
    return new LocalTransactionSource_Factory(
        databaseProvider, transactionHelperProvider);
  }

  /**
   * Builds an instance directly from ready values, bypassing the providers.
   */
  public static LocalTransactionSource newLocalTransactionSource(
      Database database, OperationHelper transactionHelper) {
    return new LocalTransactionSource(database, transactionHelper);
  }
}
