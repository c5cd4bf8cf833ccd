/*
 * Sets the view model's two @Inject fields, accountRepository and planHelper, from the providers
 * given at creation. injectMembers fills both fields at once, while the static helpers each set a
 * single field from a provider passed in directly. The view model reaches this through
 * MeltatoApplication.getComponent().inject(this) in its constructor.
 */
package co.meltato.feature.settings.collaborators;

import co.meltato.feature.billing.plans.PlanHelper;
import co.meltato.storage.repository.account.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollaboratorsViewModel_MembersInjector implements MembersInjector<CollaboratorsViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PlanHelper> planHelperProvider;

  public CollaboratorsViewModel_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PlanHelper> planHelperProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.planHelperProvider = planHelperProvider;
  }

  public static MembersInjector<CollaboratorsViewModel> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PlanHelper> planHelperProvider) {
    return new CollaboratorsViewModel_MembersInjector(accountRepositoryProvider, planHelperProvider);
  }

  @Override
  public void injectMembers(CollaboratorsViewModel instance) {
    // A null instance is rejected at once rather than failing later on field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection. Whether each call returns a shared or new instance
    // depends on how the provider was bound.
    instance.accountRepository = accountRepositoryProvider.get();
    instance.planHelper = planHelperProvider.get();
  }

  public static void injectAccountRepository(CollaboratorsViewModel instance,
      Provider<AccountRepository> accountRepositoryProvider) {
    instance.accountRepository = accountRepositoryProvider.get();
  }

  public static void injectPlanHelper(CollaboratorsViewModel instance,
      Provider<PlanHelper> planHelperProvider) {
    instance.planHelper = planHelperProvider.get();
  }
}
