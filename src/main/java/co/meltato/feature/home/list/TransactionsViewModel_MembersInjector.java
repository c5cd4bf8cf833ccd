package co.meltato.feature.home.list;

import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.networking.NetworkStatusMonitor;
import co.meltato.storage.repository.calendar.CalendarRepository;
import co.meltato.storage.repository.transaction.TransactionRepository;
import co.meltato.util.model.OperationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets TransactionsViewModel's five injected fields.
 */
public final class TransactionsViewModel_MembersInjector implements MembersInjector<TransactionsViewModel> {
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<OperationHelper> operationHelperProvider;

  private final Provider<NetworkStatusMonitor> networkStatusMonitorProvider;

  public TransactionsViewModel_MembersInjector(
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<OperationHelper> operationHelperProvider,
      Provider<NetworkStatusMonitor> networkStatusMonitorProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.operationHelperProvider = operationHelperProvider;
    this.networkStatusMonitorProvider = networkStatusMonitorProvider;
  }

  public static MembersInjector<TransactionsViewModel> create(
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<OperationHelper> operationHelperProvider,
      Provider<NetworkStatusMonitor> networkStatusMonitorProvider) {
    return new TransactionsViewModel_MembersInjector(
        transactionRepositoryProvider,
        calendarRepositoryProvider,
        analyticsProvider,
        operationHelperProvider,
        networkStatusMonitorProvider);
  }

  @Override
  public void injectMembers(TransactionsViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.transactionRepository = transactionRepositoryProvider.get();
    instance.calendarRepository = calendarRepositoryProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.operationHelper = operationHelperProvider.get();
    instance.networkStatusMonitor = networkStatusMonitorProvider.get();
  }
}
