/*
 * A stateless Dagger factory kept as one static instance; each get() builds a new
 * MemoryPlanSource, so sharing depends on component scoping.
 */
package co.meltato.storage.repository.plan;

import dagger.internal.Factory;

public final class MemoryPlanSource_Factory implements Factory<MemoryPlanSource> {
  private static final MemoryPlanSource_Factory INSTANCE = new MemoryPlanSource_Factory();

  @Override
  public MemoryPlanSource get() {
    return new MemoryPlanSource();
  }

  public static Factory<MemoryPlanSource> create() {
    return INSTANCE;
  }
}
