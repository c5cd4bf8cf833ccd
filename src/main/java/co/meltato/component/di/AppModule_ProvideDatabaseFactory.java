/*
 * Dagger factory that yields the Database by taking a Context from contextProvider and passing it
 * to AppModule.provideDatabase. get keeps no instance, so each call builds a new Room database;
 * any reuse has to come from whatever holds this factory.
 */
package co.meltato.component.di;

import android.content.Context;

import co.meltato.storage.database.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDatabaseFactory implements Factory<Database> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvideDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Database get() {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                module.provideDatabase(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Database> create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideDatabaseFactory(module, contextProvider);
    }

    /** Proxies {@link AppModule#provideDatabase(Context)}. */
    public static Database proxyProvideDatabase(AppModule instance, Context context) {
        // Calls the module directly, without a Provider and without the null check that get
        // applies.
        return instance.provideDatabase(context);
    }
}
