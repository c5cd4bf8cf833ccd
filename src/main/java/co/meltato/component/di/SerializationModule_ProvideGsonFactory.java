/*
 * Exposes SerializationModule.provideGson to Dagger as a Factory: get() calls the module and
 * rejects a null result, while proxyProvideGson calls the module directly without that check.
 */
package co.meltato.component.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the app's Gson. Each get() builds a new instance through the module.
 */
public final class SerializationModule_ProvideGsonFactory implements Factory<Gson> {
  private final SerializationModule module;

  public SerializationModule_ProvideGsonFactory(SerializationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // A null from provideGson throws NullPointerException here, so it never reaches an injection
    // site.
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(SerializationModule module) {
    return new SerializationModule_ProvideGsonFactory(module);
  }

  public static Gson proxyProvideGson(SerializationModule instance) {
    return instance.provideGson();
  }
}
