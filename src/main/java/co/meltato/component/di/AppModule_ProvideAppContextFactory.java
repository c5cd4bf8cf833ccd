package co.meltato.component.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The module has no inputs for this binding: each get() returns the application the module holds.
 */
public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
    private final AppModule module;

    public AppModule_ProvideAppContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(
                module.provideAppContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule module) {
        return new AppModule_ProvideAppContextFactory(module);
    }

    /** Proxies {@link AppModule#provideAppContext()}. */
    public static Context proxyProvideAppContext(AppModule instance) {
        return instance.provideAppContext();
    }
}
