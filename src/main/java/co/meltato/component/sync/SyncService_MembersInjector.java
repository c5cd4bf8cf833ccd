/*
 * Fills the database, remote source and category helper fields of SyncService from three
 * providers, either together through injectMembers or one at a time through the static methods.
 */
package co.meltato.component.sync;

import co.meltato.storage.database.Database;
import co.meltato.util.model.CategoryHelper;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<Database> databaseProvider;

  private final Provider<SerialRemoteCalendarSource> remoteSourceProvider;

  private final Provider<CategoryHelper> categoryHelperProvider;

  public SyncService_MembersInjector(Provider<Database> databaseProvider,
      Provider<SerialRemoteCalendarSource> remoteSourceProvider,
      Provider<CategoryHelper> categoryHelperProvider) {
    this.databaseProvider = databaseProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.categoryHelperProvider = categoryHelperProvider;
  }

  // Only stores the providers; none is called until injection.
  public static MembersInjector<SyncService> create(Provider<Database> databaseProvider,
      Provider<SerialRemoteCalendarSource> remoteSourceProvider,
      Provider<CategoryHelper> categoryHelperProvider) {
    return new SyncService_MembersInjector(databaseProvider, remoteSourceProvider, categoryHelperProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    // A null service fails here with a NullPointerException before any provider is asked for a
    // value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Fields are assigned in declaration order, each from a fresh provider call. Whether the same
    // object comes back each time depends on the binding's scope.
    instance.database = databaseProvider.get();
    instance.remoteSource = remoteSourceProvider.get();
    instance.categoryHelper = categoryHelperProvider.get();
  }

  // Each static method sets one field and leaves the other two untouched.
  public static void injectDatabase(SyncService instance, Provider<Database> databaseProvider) {
    instance.database = databaseProvider.get();
  }

  public static void injectRemoteSource(SyncService instance,
      Provider<SerialRemoteCalendarSource> remoteSourceProvider) {
    instance.remoteSource = remoteSourceProvider.get();
  }

  public static void injectCategoryHelper(SyncService instance,
      Provider<CategoryHelper> categoryHelperProvider) {
    instance.categoryHelper = categoryHelperProvider.get();
  }
}
