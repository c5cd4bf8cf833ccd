/*
 * Creates LocalBalanceSource objects either through get(), which asks the Database provider on
 * each call, or through the static newLocalBalanceSource, which takes a Database directly.
 */
package co.meltato.storage.repository.balance;

import co.meltato.storage.database.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalBalanceSource_Factory implements Factory<LocalBalanceSource> {
  private final Provider<Database> databaseProvider;

  public LocalBalanceSource_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * A new source, with a fresh balanceDao() lookup, on every call.
   */
  @Override
  public LocalBalanceSource get() {
    return new LocalBalanceSource(databaseProvider.get());
  }

  public static Factory<LocalBalanceSource> create(Provider<Database> databaseProvider) {
    return new LocalBalanceSource_Factory(databaseProvider);
  }

  public static LocalBalanceSource newLocalBalanceSource(Database database) {
    return new LocalBalanceSource(database);
  }
}
