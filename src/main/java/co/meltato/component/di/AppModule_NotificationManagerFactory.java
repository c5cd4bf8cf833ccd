/*
 * Turns AppModule.notificationManager into a Provider that the component wires in through
 * create(). Each get() pulls a Context from appContextProvider at that moment, passes it to the
 * module and throws a NullPointerException with the message below if the module returns null. The
 * static proxy calls the module directly for code that already holds a Context, without that null
 * check.
 */
package co.meltato.component.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() runs the module method again, so the channel setup runs on every call.
 */
public final class AppModule_NotificationManagerFactory implements Factory<NotificationManager> {
    private final AppModule module;

    /**
     * Read inside get(), not in the constructor, so the context provider is untouched until the
     * first lookup.
     */
    private final Provider<Context> appContextProvider;

    public AppModule_NotificationManagerFactory(AppModule module, Provider<Context> appContextProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public NotificationManager get() {
        // The module method is not marked @Nullable, so a null result fails here rather than
        // reaching the classes that depend on it.
        return Preconditions.checkNotNull(
                module.notificationManager(appContextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NotificationManager> create(AppModule module, Provider<Context> appContextProvider) {
        return new AppModule_NotificationManagerFactory(module, appContextProvider);
    }

    /** Proxies {@link AppModule#notificationManager(Context)}. */
    public static NotificationManager proxyNotificationManager(AppModule instance, Context appContext) {
        return instance.notificationManager(appContext);
    }
}
