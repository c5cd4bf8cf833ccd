/*
 * Dagger factory that builds a CategoryRepository from one provider per constructor dependency
 * plus a members injector. Each get() call asks every provider for a value, in constructor
 * parameter order, and constructs a new repository. It then runs the members injector on that
 * instance before returning it, so any injected fields or methods on the repository or its base
 * class are filled after the constructor. create() is a static shortcut that wraps the same nine
 * arguments.
 */
package co.meltato.storage.repository.category;

import co.meltato.component.ai.WordMapper;
import co.meltato.storage.repository.team.RemoteTeamSource;
import co.meltato.storage.repository.transaction.TransactionRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategoryRepository_Factory implements Factory<CategoryRepository> {
  /**
   * Applied after construction; it handles injection that does not go through the constructor.
   */
  private final MembersInjector<CategoryRepository> categoryRepositoryMembersInjector;

  private final Provider<RemoteCategorySource> remoteSourceProvider;

  private final Provider<LocalCategorySource> localSourceProvider;

  private final Provider<MemoryCategorySource> memorySourceProvider;

  private final Provider<TransactionRepository> eventRepositoryProvider;

  private final Provider<WordMapper> wordMapperProvider;

  private final Provider<RemoteTeamSource> remoteTeamSourceProvider;

  private final Provider<PaletteService> paletteServiceProvider;

  public CategoryRepository_Factory(
      MembersInjector<CategoryRepository> categoryRepositoryMembersInjector,
      Provider<RemoteCategorySource> remoteSourceProvider,
      Provider<LocalCategorySource> localSourceProvider,
      Provider<MemoryCategorySource> memorySourceProvider,
      Provider<TransactionRepository> eventRepositoryProvider,
      Provider<WordMapper> wordMapperProvider,
      Provider<RemoteTeamSource> remoteTeamSourceProvider,
      Provider<PaletteService> paletteServiceProvider) {
    this.categoryRepositoryMembersInjector = categoryRepositoryMembersInjector;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.memorySourceProvider = memorySourceProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.wordMapperProvider = wordMapperProvider;
    this.remoteTeamSourceProvider = remoteTeamSourceProvider;
    this.paletteServiceProvider = paletteServiceProvider;
  }

  @Override
  public CategoryRepository get() {
    // A new repository is built on every call; whether its dependencies are shared depends on what
    // each provider returns.
    return MembersInjectors.injectMembers(
        categoryRepositoryMembersInjector,
        new CategoryRepository(
            remoteSourceProvider.get(),
            localSourceProvider.get(),
            memorySourceProvider.get(),
            eventRepositoryProvider.get(),
            wordMapperProvider.get(),
            remoteTeamSourceProvider.get(),
            paletteServiceProvider.get()));
  }

  /**
   * Arguments are passed through unchanged in the same order the constructor expects.
   */
  public static Factory<CategoryRepository> create(
      MembersInjector<CategoryRepository> categoryRepositoryMembersInjector,
      Provider<RemoteCategorySource> remoteSourceProvider,
      Provider<LocalCategorySource> localSourceProvider,
      Provider<MemoryCategorySource> memorySourceProvider,
      Provider<TransactionRepository> eventRepositoryProvider,
      Provider<WordMapper> wordMapperProvider,
      Provider<RemoteTeamSource> remoteTeamSourceProvider,
      Provider<PaletteService> paletteServiceProvider) {
    return new CategoryRepository_Factory(
        categoryRepositoryMembersInjector,
        remoteSourceProvider,
        localSourceProvider,
        memorySourceProvider,
        eventRepositoryProvider,
        wordMapperProvider,
        remoteTeamSourceProvider,
        paletteServiceProvider);
  }
}
