/*
 * Supplies LocalCalendarSource by asking the Database provider on every get(), so each call builds
 * a new source with freshly looked-up DAOs.
 */
package co.meltato.storage.repository.calendar;

import co.meltato.storage.database.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalCalendarSource_Factory implements Factory<LocalCalendarSource> {
  private final Provider<Database> databaseProvider;

  public LocalCalendarSource_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalCalendarSource get() {
    return new LocalCalendarSource(databaseProvider.get());
  }

  /**
   * Wraps the provider in a new factory without calling it.
   */
  public static Factory<LocalCalendarSource> create(Provider<Database> databaseProvider) {
    return new LocalCalendarSource_Factory(databaseProvider);
  }
}
