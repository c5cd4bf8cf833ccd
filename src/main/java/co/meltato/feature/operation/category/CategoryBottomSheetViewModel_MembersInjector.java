/*
 * Fills the categoryRepository field of a CategoryBottomSheetViewModel through Dagger's
 * MembersInjector, taking the value from a Provider. The provider is kept from the constructor or
 * create. It is queried once on each injectMembers call, so each injection gets whatever instance
 * the provider returns at that moment.
 */
package co.meltato.feature.operation.category;

import co.meltato.storage.repository.category.CategoryRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryBottomSheetViewModel_MembersInjector implements MembersInjector<CategoryBottomSheetViewModel> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public CategoryBottomSheetViewModel_MembersInjector(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  public static MembersInjector<CategoryBottomSheetViewModel> create(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new CategoryBottomSheetViewModel_MembersInjector(categoryRepositoryProvider);
  }

  @Override
  public void injectMembers(CategoryBottomSheetViewModel instance) {
    // A null target is rejected up front with a descriptive exception, before the provider is
    // asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.categoryRepository = categoryRepositoryProvider.get();
  }
}
