/*
 * Dagger module that supplies Android-bound objects, all rooted in the application instance passed
 * to its constructor. provideAppContext exposes that application as Context, and every other
 * provider here takes Context as a parameter, so they all receive the application context rather
 * than an activity's. Only the database and the job dispatcher are @AppScope; the others are
 * rebuilt on each injection. Building a NotificationCenter first pulls in the NotificationManager
 * provider, so the notification channel is set up as a side effect.
 */
package co.meltato.component.di;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.room.Room;

import co.meltato.MeltatoApplication;
import co.meltato.R;
import co.meltato.component.ai.WordMapper;
import co.meltato.component.notifications.NotificationCenter;
import co.meltato.feature.home.calendar.TileResourceManager;
import co.meltato.storage.database.Database;
import co.meltato.storage.preference.GeneralPreferences;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    /** The main application. */
    private final MeltatoApplication application;

    /**
     * Constructor.
     *
     * @param application The main application.
     */
    public AppModule(MeltatoApplication application) {
        this.application = application;
    }

    /**
     * Provides a base context.
     *
     * @return The application context.
     */
    @Provides
    Context provideAppContext() {
        // Returning the application rather than an Activity means objects that keep this context
        // never hold a screen in memory.
        return application;
    }

    @Provides
    TileResourceManager provideSpanManager(Context context) {
        return new TileResourceManager(context);
    }

    @Provides
    WordMapper provideWordMapper(Context context) {
        return new WordMapper(context);
    }

    /**
     * Provides a room database
     *
     * @param context   The context.
     * @return The created database.
     */
    @Provides
    @AppScope
    Database provideDatabase(Context context) {
        // When Room finds no migration for a schema version change, fallbackToDestructiveMigration
        // drops and recreates the tables, so local data is lost; changing the file name
        // "meltato-db" would open a new, empty database.
        return Room.databaseBuilder(context, Database.class, "meltato-db")
                .fallbackToDestructiveMigration().build();
    }

    @Provides
    @AppScope
    FirebaseJobDispatcher provideJobDispatcher(Context appContext) {
        return new FirebaseJobDispatcher(new GooglePlayDriver(appContext));
    }

    @Provides
    NotificationCenter provideNotificationCenter(Context appContext, NotificationManager notificationManager, GeneralPreferences generalPreferences) {
        return new NotificationCenter(appContext, notificationManager, generalPreferences);
    }

    @Provides
    NotificationManager notificationManager(Context appContext) {
        // getSystemService can return null; the check below skips channel setup in that case, but
        // the null is still returned to callers.
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);

        /* Create the notification channel. */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            // Notification channels exist only from API 26 (O). Calling this again with the same
            // channel id does not create a duplicate, so running it on every provision repeats no
            // work.
            notificationManager.createNotificationChannel(
                    new NotificationChannel(
                            appContext.getString(R.string.meltato_default_notification_channel),
                            appContext.getString(R.string.meltato_notification_category),
                            NotificationManager.IMPORTANCE_DEFAULT
                    )
            );
        }

        return notificationManager;
    }
}
