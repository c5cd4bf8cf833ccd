/*
 * Dagger factory for the FirebaseJobDispatcher: each get reads a Context from appContextProvider
 * and passes it to AppModule.provideJobDispatcher, which wraps it in a GooglePlayDriver. The
 * factory caches nothing, so one shared dispatcher depends on the @AppScope wrapping applied by
 * the component.
 */
package co.meltato.component.di;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideJobDispatcherFactory implements Factory<FirebaseJobDispatcher> {
    private final AppModule module;

    private final Provider<Context> appContextProvider;

    public AppModule_ProvideJobDispatcherFactory(
            AppModule module, Provider<Context> appContextProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public FirebaseJobDispatcher get() {
        // The Context is fetched anew on every get, so a new driver and dispatcher are built each
        // time this method is called.
        return Preconditions.checkNotNull(
                module.provideJobDispatcher(appContextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FirebaseJobDispatcher> create(
            AppModule module, Provider<Context> appContextProvider) {
        // Only stores its arguments; no provider is called until get runs.
        return new AppModule_ProvideJobDispatcherFactory(module, appContextProvider);
    }

    /** Proxies {@link AppModule#provideJobDispatcher(Context)}. */
    public static FirebaseJobDispatcher proxyProvideJobDispatcher(
            AppModule instance, Context appContext) {
        return instance.provideJobDispatcher(appContext);
    }
}
