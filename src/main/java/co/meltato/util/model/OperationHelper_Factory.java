/*
 * Supplies OperationHelper for dependency injection, handing the category helper from its single
 * provider to a new OperationHelper on each get; create is a static route to the same factory.
 */
package co.meltato.util.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationHelper_Factory implements Factory<OperationHelper> {
  private final Provider<CategoryHelper> categoryHelperProvider;

  public OperationHelper_Factory(Provider<CategoryHelper> categoryHelperProvider) {
    this.categoryHelperProvider = categoryHelperProvider;
  }

  @Override
  public OperationHelper get() {
    return new OperationHelper(categoryHelperProvider.get());
  }

  public static Factory<OperationHelper> create(Provider<CategoryHelper> categoryHelperProvider) {
    return new OperationHelper_Factory(categoryHelperProvider);
  }
}
