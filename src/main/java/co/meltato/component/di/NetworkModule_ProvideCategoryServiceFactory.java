/*
 * Dagger factory for RemoteCategorySource: each get asks retrofitProvider for a Retrofit and hands
 * it to NetworkModule.provideCategoryService, which turns the interface into a Retrofit proxy.
 * Because the Retrofit provider is unscoped, each get may create a new HTTP client chain with its
 * own interceptors and certificate pinner.
 */
package co.meltato.component.di;

import co.meltato.storage.repository.category.RemoteCategorySource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCategoryServiceFactory
        implements Factory<RemoteCategorySource> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideCategoryServiceFactory(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RemoteCategorySource get() {
        // The Retrofit is fetched inside get, so it is built lazily, only when a category source
        // is first requested.
        return Preconditions.checkNotNull(
                module.provideCategoryService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RemoteCategorySource> create(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        // Creating the factory does not touch the network stack; that waits until get.
        return new NetworkModule_ProvideCategoryServiceFactory(module, retrofitProvider);
    }

    /** Proxies {@link NetworkModule#provideCategoryService(Retrofit)}. */
    public static RemoteCategorySource proxyProvideCategoryService(
            NetworkModule instance, Retrofit retrofit) {
        // Uses the given Retrofit as is, with no provider and no null check, so its base URL and
        // client settings come from the caller.
        return instance.provideCategoryService(retrofit);
    }
}
