/*
 * Dagger factory for WordMapper: each get pulls a Context from contextProvider and calls
 * AppModule.provideWordMapper, which constructs a new WordMapper every time because the provider
 * is unscoped.
 */
package co.meltato.component.di;

import android.content.Context;

import co.meltato.component.ai.WordMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWordMapperFactory implements Factory<WordMapper> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvideWordMapperFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public WordMapper get() {
        // If the module ever returned null, this check would throw a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(
                module.provideWordMapper(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WordMapper> create(AppModule module, Provider<Context> contextProvider) {
        // Stores the module and provider; no WordMapper is made until get runs.
        return new AppModule_ProvideWordMapperFactory(module, contextProvider);
    }

    /** Proxies {@link AppModule#provideWordMapper(Context)}. */
    public static WordMapper proxyProvideWordMapper(AppModule instance, Context context) {
        // Direct call to the module with a Context already in hand, skipping both the Provider and
        // the null check.
        return instance.provideWordMapper(context);
    }
}
