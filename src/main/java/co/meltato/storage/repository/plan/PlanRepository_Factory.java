/*
 * Builds PlanRepository instances for Dagger. On every get() it takes a RemotePlanSource and a
 * MemoryPlanSource from its providers, constructs the repository with them, and then applies
 * member injection. The repository and any plan stream it exposes share state only if the memory
 * provider returns the same MemoryPlanSource each time. create() wraps the three dependencies in a
 * new factory.
 */
package co.meltato.storage.repository.plan;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlanRepository_Factory implements Factory<PlanRepository> {
  private final MembersInjector<PlanRepository> planRepositoryMembersInjector;

  private final Provider<RemotePlanSource> remoteSourceProvider;

  private final Provider<MemoryPlanSource> memorySourceProvider;

  public PlanRepository_Factory(
      MembersInjector<PlanRepository> planRepositoryMembersInjector,
      Provider<RemotePlanSource> remoteSourceProvider,
      Provider<MemoryPlanSource> memorySourceProvider) {
    this.planRepositoryMembersInjector = planRepositoryMembersInjector;
    this.remoteSourceProvider = remoteSourceProvider;
    this.memorySourceProvider = memorySourceProvider;
  }

  @Override
  public PlanRepository get() {
    return MembersInjectors.injectMembers(
        planRepositoryMembersInjector,
        new PlanRepository(remoteSourceProvider.get(), memorySourceProvider.get()));
  }

  public static Factory<PlanRepository> create(
      MembersInjector<PlanRepository> planRepositoryMembersInjector,
      Provider<RemotePlanSource> remoteSourceProvider,
      Provider<MemoryPlanSource> memorySourceProvider) {
    return new PlanRepository_Factory(
        planRepositoryMembersInjector, remoteSourceProvider, memorySourceProvider);
  }
}
