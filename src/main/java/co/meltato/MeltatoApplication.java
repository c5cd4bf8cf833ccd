package co.meltato;

import android.app.Application;

import androidx.startup.AppInitializer;

import co.meltato.component.di.AppComponent;
import co.meltato.component.di.AppModule;
import co.meltato.component.di.DaggerAppComponent;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.util.UiModeUtil;

import com.google.firebase.FirebaseApp;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeInitializer;

/**
 * The process-wide Application. It builds the Dagger graph once, and every screen, view model and
 * service injects itself through getComponent().
 */
public class MeltatoApplication extends Application {

    /**
     * Set in onCreate, before any activity, service or receiver of the app is created.
     */
    private static AppComponent component;

    @Inject
    GeneralPreferences generalPreferences;

    public static AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // joda-time-android's time zone data, loaded before the first DateTime is built. This
        // version starts through androidx.startup (JodaTimeAndroid.init does nothing); a second
        // call is answered from the initializer's cache.
        AppInitializer.getInstance(this).initializeComponent(JodaTimeInitializer.class);

        // Options come from the google_app_id, google_api_key and project_id resources. The
        // registrars named in the manifest start with it: Crashlytics, Analytics, Dynamic Links.
        FirebaseApp.initializeApp(this);

        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        component.inject(this);

        // Applied before the first activity opens, so it starts in the chosen mode.
        UiModeUtil.setNightMode(generalPreferences.getDarkMode());
    }
}
