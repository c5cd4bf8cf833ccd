/*
 * Handles the reminder broadcast. With reminders on, a boot broadcast re-arms the daily alarm and
 * any other broadcast shows the reminder notification; with reminders off, the alarm and any shown
 * notification are cancelled.
 */
package co.meltato.component.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.meltato.MeltatoApplication;
import co.meltato.storage.preference.GeneralPreferences;

import javax.inject.Inject;

public class AddTransactionReminderReceiver extends BroadcastReceiver {

    @Inject
    GeneralPreferences settings;
    @Inject
    NotificationCenter notificationCenter;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must run first, since both fields stay null until it does.
        MeltatoApplication.getComponent().inject(this);

        if (settings.isRemindToAddNotificationEnabled()) {
            String action = intent.getAction();
            if (action != null && action.equals(Intent.ACTION_BOOT_COMPLETED))
                notificationCenter.enableDailyReminder();
            else
                notificationCenter.sendNotification();
        } else
            notificationCenter.disableDailyReminder();
    }
}
