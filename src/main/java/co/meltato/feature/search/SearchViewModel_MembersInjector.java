/*
 * Fills a SearchViewModel's search repository and transaction repository fields from Dagger
 * providers after construction. The constructor and create only keep the providers. Each
 * injectMembers call takes a value from both providers and writes it into the view model's
 * package-visible fields.
 */
package co.meltato.feature.search;

import co.meltato.storage.repository.transaction.SearchRepository;
import co.meltato.storage.repository.transaction.TransactionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchViewModel_MembersInjector implements MembersInjector<SearchViewModel> {
  private final Provider<SearchRepository> repositoryProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  public SearchViewModel_MembersInjector(Provider<SearchRepository> repositoryProvider,
      Provider<TransactionRepository> transactionRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  public static MembersInjector<SearchViewModel> create(
      Provider<SearchRepository> repositoryProvider,
      Provider<TransactionRepository> transactionRepositoryProvider) {
    return new SearchViewModel_MembersInjector(repositoryProvider, transactionRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchViewModel instance) {
    // A null target is rejected with a NullPointerException before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.transactionRepository = transactionRepositoryProvider.get();
  }
}
