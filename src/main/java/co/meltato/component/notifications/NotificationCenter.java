/*
 * Schedules, cancels and posts the daily add-transaction reminder. The constructor builds one
 * broadcast PendingIntent aimed at AddTransactionReminderReceiver. enableDailyReminder arms a
 * repeating alarm with that intent and disableDailyReminder cancels the same intent, so both must
 * use it for the cancel to match. When the alarm fires, the receiver calls sendNotification, which
 * posts under a fixed ID that disableDailyReminder also removes.
 */
package co.meltato.component.notifications;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import co.meltato.R;
import co.meltato.feature.home.HomeActivity;
import co.meltato.storage.preference.GeneralPreferences;

import org.joda.time.DateTime;

public class NotificationCenter {

    private static final int DAILY_REMINDER_ID = 1;

    private final AlarmManager alarmManager;
    private final PendingIntent broadCastIntent;
    private final NotificationManager notificationManager;

    private Context context;

    public NotificationCenter(Context context, NotificationManager notificationManager, GeneralPreferences settings) {
        // The application context is kept so the instance does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.notificationManager = notificationManager;

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        broadCastIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AddTransactionReminderReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);

        // The alarm is armed at construction only when both settings are true.
        if (settings.isRemindToAddNotificationEnabled()&&settings.showFabFtux()) {
            enableDailyReminder();
        }
    }

    public void enableDailyReminder() {
        if (alarmManager == null)
            return;
        // Targets 19:00 today. At 20:30 that time has passed, so the first alarm moves to 19:00
        // tomorrow; at 08:00 it stays at 19:00 today.
        DateTime now = DateTime.now().withTimeAtStartOfDay().plusHours(19);

        if (now.isBeforeNow()) {
            now = now.plusDays(1);
        }

        // RTC does not wake the device, so a reminder due during sleep arrives once the device
        // wakes; after that it repeats daily.
        alarmManager.setRepeating(AlarmManager.RTC, now.getMillis(), getMillisForOneDay(), broadCastIntent);
    }

    public void disableDailyReminder() {
        if (alarmManager != null) {
            alarmManager.cancel(broadCastIntent);
        }
        notificationManager.cancel(DAILY_REMINDER_ID);
    }

    void sendNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.meltato_default_notification_channel))
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_large))
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentTitle(context.getString(R.string.remind_to_add_notification_title))
                .setContentText(context.getString(R.string.remind_to_add_notification_message));

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(new Intent(context, HomeActivity.class));

        builder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));

        notificationManager.notify(DAILY_REMINDER_ID, builder.build());
    }

    private Long getMillisForOneDay() {
        // 24 × 60 × 60 × 1000 = 86,400,000 ms; the L suffix makes the product a long.
        return 24 * 60 * 60 * 1000L;
    }
}
