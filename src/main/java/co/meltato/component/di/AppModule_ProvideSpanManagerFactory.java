/*
 * Dagger factory for TileResourceManager: each get takes a Context from contextProvider and calls
 * AppModule.provideSpanManager with it. Nothing is cached, so every get returns a new
 * TileResourceManager built on the application context.
 */
package co.meltato.component.di;

import android.content.Context;

import co.meltato.feature.home.calendar.TileResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSpanManagerFactory
        implements Factory<TileResourceManager> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvideSpanManagerFactory(
            AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public TileResourceManager get() {
        // A null result would throw here with this message rather than reach the injected field.
        return Preconditions.checkNotNull(
                module.provideSpanManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TileResourceManager> create(
            AppModule module, Provider<Context> contextProvider) {
        // Creating the factory does no work; the Context is only requested when get is first
        // called.
        return new AppModule_ProvideSpanManagerFactory(module, contextProvider);
    }

    /** Proxies {@link AppModule#provideSpanManager(Context)}. */
    public static TileResourceManager proxyProvideSpanManager(AppModule instance, Context context) {
        // Bypasses the Provider and the null check, calling provideSpanManager directly with the
        // given Context.
        return instance.provideSpanManager(context);
    }
}
