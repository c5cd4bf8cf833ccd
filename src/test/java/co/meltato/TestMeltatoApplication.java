package co.meltato;

import retrofit2.Retrofit;

import stub.keystore.AndroidKeyStoreProvider;
import stub.server.ApiServer;

/**
 * Robolectric creates this in place of the manifest's MeltatoApplication (a class named Test plus
 * the application's name is taken first). It sets up what the device would have: a server to talk
 * to, named before the graph is built because NetworkModule reads meltato.api.url once, a
 * default crash handler for Crashlytics to pass crashes on to, the device's keystore, and
 * Retrofit's Android platform.
 */
public class TestMeltatoApplication extends MeltatoApplication {

    /**
     * One server for all tests of a Robolectric sandbox, started with its first application.
     */
    public static ApiServer server;

    @Override
    public void onCreate() {
        if (server == null) {
            server = new ApiServer(0).start();
            System.setProperty("meltato.api.url", server.baseUrl());
        }
        // The JVM has none; Crashlytics' handler would fail on the missing one and hide the crash.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.err.print("Exception in thread \"" + thread.getName() + "\" ");
                e.printStackTrace();
            });
        }
        // Retrofit hands Call callbacks to the main thread only on Android, which it tells by the VM's
        // name when it first builds: on the JVM they would run on OkHttp's threads.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
        // EnCryptor and DeCryptor keep the auto log-in's credentials under keys of the device's keystore.
        AndroidKeyStoreProvider.install();
        super.onCreate();
    }
}
