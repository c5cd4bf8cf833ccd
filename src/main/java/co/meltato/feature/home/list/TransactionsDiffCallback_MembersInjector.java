package co.meltato.feature.home.list;

import co.meltato.util.model.CategoryHelper;
import co.meltato.util.model.OperationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets TransactionsDiffCallback's two helper fields.
 */
public final class TransactionsDiffCallback_MembersInjector implements MembersInjector<TransactionsDiffCallback> {
  private final Provider<OperationHelper> operationHelperProvider;

  private final Provider<CategoryHelper> categoryHelperProvider;

  public TransactionsDiffCallback_MembersInjector(Provider<OperationHelper> operationHelperProvider,
      Provider<CategoryHelper> categoryHelperProvider) {
    this.operationHelperProvider = operationHelperProvider;
    this.categoryHelperProvider = categoryHelperProvider;
  }

  public static MembersInjector<TransactionsDiffCallback> create(
      Provider<OperationHelper> operationHelperProvider,
      Provider<CategoryHelper> categoryHelperProvider) {
    return new TransactionsDiffCallback_MembersInjector(operationHelperProvider, categoryHelperProvider);
  }

  @Override
  public void injectMembers(TransactionsDiffCallback instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.operationHelper = operationHelperProvider.get();
    instance.categoryHelper = categoryHelperProvider.get();
  }
}
