/*
 * Fills the three injected fields of an ItemViewModel from providers: injectMembers sets
 * repository, transactionHelper and preferences in that order after rejecting a null instance, and
 * the static inject methods set one field each from a given provider. Each call asks its provider
 * for a value through get, so which instance a field receives depends on how that provider was
 * bound.
 */
package co.meltato.feature.home.list;

import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.util.model.OperationHelper;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ItemViewModel_MembersInjector implements MembersInjector<ItemViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<OperationHelper> transactionHelperProvider;

  private final Provider<GeneralPreferences> preferencesProvider;

  public ItemViewModel_MembersInjector(Provider<AccountRepository> repositoryProvider,
      Provider<OperationHelper> transactionHelperProvider,
      Provider<GeneralPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.transactionHelperProvider = transactionHelperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ItemViewModel> create(Provider<AccountRepository> repositoryProvider,
      Provider<OperationHelper> transactionHelperProvider,
      Provider<GeneralPreferences> preferencesProvider) {
    return new ItemViewModel_MembersInjector(repositoryProvider, transactionHelperProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ItemViewModel instance) {
    // A null target fails here with a NullPointerException carrying this message, before any
    // provider is consulted.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.repository = repositoryProvider.get();
    instance.transactionHelper = transactionHelperProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Sets the field directly, which works because the field is package-private and this class
   * shares its package.
   */
  public static void injectRepository(ItemViewModel instance,
      Provider<AccountRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectTransactionHelper(ItemViewModel instance,
      Provider<OperationHelper> transactionHelperProvider) {
    instance.transactionHelper = transactionHelperProvider.get();
  }

  public static void injectPreferences(ItemViewModel instance,
      Provider<GeneralPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
