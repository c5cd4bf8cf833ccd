/*
 * Supplies CalendarHelper for dependency injection: on every get it pulls a calendar repository
 * and a balance repository from its two providers and passes them, in that order, to a new
 * CalendarHelper.
 */
package co.meltato.util.model;

import co.meltato.storage.repository.balance.BalanceRepository;
import co.meltato.storage.repository.calendar.CalendarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarHelper_Factory implements Factory<CalendarHelper> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<BalanceRepository> balanceRepositoryProvider;

  public CalendarHelper_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<BalanceRepository> balanceRepositoryProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  /**
   * Each call builds a new helper; nothing is cached in the factory.
   */
  @Override
  public CalendarHelper get() {
    return new CalendarHelper(calendarRepositoryProvider.get(), balanceRepositoryProvider.get());
  }

  /**
   * Same as the constructor, exposed as a static method that returns the Factory type.
   */
  public static Factory<CalendarHelper> create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<BalanceRepository> balanceRepositoryProvider) {
    return new CalendarHelper_Factory(calendarRepositoryProvider, balanceRepositoryProvider);
  }
}
