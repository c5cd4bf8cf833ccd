/*
 * Fills the two repository fields of an OverviewDetailViewModel from Dagger providers after the
 * object already exists. The constructor and the static create factory only store the providers.
 * injectMembers asks each provider for a value on every call and assigns it directly to the view
 * model's fields, so those fields must stay visible to this package and must not be private.
 */
package co.meltato.feature.overview.detail;

import co.meltato.storage.repository.overview.OverviewDetailTransactionsRepository;
import co.meltato.storage.repository.transaction.TransactionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewDetailViewModel_MembersInjector implements MembersInjector<OverviewDetailViewModel> {
  private final Provider<OverviewDetailTransactionsRepository> repositoryProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  public OverviewDetailViewModel_MembersInjector(
      Provider<OverviewDetailTransactionsRepository> repositoryProvider,
      Provider<TransactionRepository> transactionRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  public static MembersInjector<OverviewDetailViewModel> create(
      Provider<OverviewDetailTransactionsRepository> repositoryProvider,
      Provider<TransactionRepository> transactionRepositoryProvider) {
    return new OverviewDetailViewModel_MembersInjector(repositoryProvider,
        transactionRepositoryProvider);
  }

  @Override
  public void injectMembers(OverviewDetailViewModel instance) {
    // A null target fails at once with a NullPointerException, before either provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.transactionRepository = transactionRepositoryProvider.get();
  }
}
