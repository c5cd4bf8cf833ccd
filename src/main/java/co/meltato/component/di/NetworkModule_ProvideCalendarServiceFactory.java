/*
 * Dagger factory for RemoteCalendarSource: get takes a Retrofit from retrofitProvider and passes
 * it to NetworkModule.provideCalendarService, which calls retrofit.create on the interface. Since
 * provideRetrofit is unscoped, each get can lead to a new Retrofit and OkHttpClient, with the base
 * URL API_URL plus "v1/".
 */
package co.meltato.component.di;

import co.meltato.storage.repository.calendar.RemoteCalendarSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCalendarServiceFactory
        implements Factory<RemoteCalendarSource> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideCalendarServiceFactory(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RemoteCalendarSource get() {
        // retrofit.create does not return null, so in practice this check passes; it still guards
        // the non-@Nullable contract.
        return Preconditions.checkNotNull(
                module.provideCalendarService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RemoteCalendarSource> create(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        // Only stores the module and provider; no Retrofit is built at this point.
        return new NetworkModule_ProvideCalendarServiceFactory(module, retrofitProvider);
    }

    /** Proxies {@link NetworkModule#provideCalendarService(Retrofit)}. */
    public static RemoteCalendarSource proxyProvideCalendarService(
            NetworkModule instance, Retrofit retrofit) {
        // Skips the provider and calls the module with an existing Retrofit, so the caller decides
        // which client and base URL are used.
        return instance.provideCalendarService(retrofit);
    }
}
