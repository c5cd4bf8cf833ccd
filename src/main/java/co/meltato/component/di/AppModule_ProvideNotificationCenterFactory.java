/*
 * Dagger factory for NotificationCenter that gathers three inputs, the context, the
 * NotificationManager and GeneralPreferences, from their providers and passes them in that order
 * to AppModule.provideNotificationCenter. The provider is unscoped, so each get returns a new
 * NotificationCenter. Because the NotificationManager provider creates the notification channel on
 * API 26 and later, every get also repeats that channel setup.
 */
package co.meltato.component.di;

import android.app.NotificationManager;
import android.content.Context;

import co.meltato.component.notifications.NotificationCenter;
import co.meltato.storage.preference.GeneralPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationCenterFactory
        implements Factory<NotificationCenter> {
    /**
     * The module instance is held so that get can call its provide method; the method is not
     * static, so the call needs a module object.
     */
    private final AppModule module;

    private final Provider<Context> appContextProvider;

    private final Provider<NotificationManager> notificationManagerProvider;

    private final Provider<GeneralPreferences> generalPreferencesProvider;

    public AppModule_ProvideNotificationCenterFactory(
            AppModule module,
            Provider<Context> appContextProvider,
            Provider<NotificationManager> notificationManagerProvider,
            Provider<GeneralPreferences> generalPreferencesProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.generalPreferencesProvider = generalPreferencesProvider;
    }

    @Override
    public NotificationCenter get() {
        // The arguments are evaluated left to right, so the context provider runs first and the
        // NotificationManager provider, with its channel setup, runs second; a null from the
        // module triggers the NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideNotificationCenter(
                        appContextProvider.get(),
                        notificationManagerProvider.get(),
                        generalPreferencesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NotificationCenter> create(
            AppModule module,
            Provider<Context> appContextProvider,
            Provider<NotificationManager> notificationManagerProvider,
            Provider<GeneralPreferences> generalPreferencesProvider) {
        // Keeps the parameter order of provideNotificationCenter; swapping providers of the same
        // type here would compile but supply the wrong object.
        return new AppModule_ProvideNotificationCenterFactory(
                module,
                appContextProvider,
                notificationManagerProvider,
                generalPreferencesProvider);
    }

    /** Proxies {@link AppModule#provideNotificationCenter(Context, NotificationManager, GeneralPreferences)}. */
    public static NotificationCenter proxyProvideNotificationCenter(
            AppModule instance,
            Context appContext,
            NotificationManager notificationManager,
            GeneralPreferences generalPreferences) {
        // Calls the module with the objects given, without providers and without a null check, so
        // a null NotificationManager passes straight through.
        return instance.provideNotificationCenter(
                appContext, notificationManager, generalPreferences);
    }
}
