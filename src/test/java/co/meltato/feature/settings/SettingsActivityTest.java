/*
 * Each test logs in a new account on the stub server under its own tag, opens home and taps its
 * settings view to reach SettingsActivity. It then checks what the settings rows do: stored
 * preferences, started intents, scheduled alarms and notifications, dialogs, the result handed
 * back to home, and changes in the server store. The preferences field reads the storage the
 * screen writes, so asserts made right after a click see the stored value. Actions that go through
 * the server are awaited with waitFor, because their results arrive asynchronously.
 */
package co.meltato.feature.settings;

import static co.meltato.Screens.follow;
import static co.meltato.Screens.idle;
import static co.meltato.Screens.logIn;
import static co.meltato.Screens.makePremium;
import static co.meltato.Screens.openHome;
import static co.meltato.Screens.shows;
import static co.meltato.Screens.store;
import static co.meltato.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import co.meltato.R;
import co.meltato.TestMeltatoApplication;
import co.meltato.component.notifications.AddTransactionReminderReceiver;
import co.meltato.feature.authentication.landing.LandingActivity;
import co.meltato.feature.home.HomeActivity;
import co.meltato.storage.preference.GeneralPreferences;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen as home opens it, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built over the test application, so it reads the same preferences as the settings screen.
     */
    private final GeneralPreferences preferences = new GeneralPreferences(app);

    /**
     * AppCompatDelegate's default night mode is static and lasts for the whole process. It is
     * reset after each test so dark mode from one test does not carry into later ones.
     */
    @After
    public void dayMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    private SettingsActivity openSettings(HomeActivity home) {
        home.findViewById(R.id.settings).performClick();
        return follow(home, SettingsActivity.class);
    }

    @Test
    public void switchesAreStoredAndRowsOpenTheirLinks() throws Exception {
        logIn("settings");
        SettingsActivity settings = openSettings(openHome());

        // Each row is clicked once from the fresh account's defaults. The asserts expect
        // auto-categorization off, a start day of week of 7, and both the daily summary and hidden
        // transaction icons on.
        settings.findViewById(R.id.start_screen).performClick();
        settings.findViewById(R.id.start_day).performClick();
        settings.findViewById(R.id.show_daily_summary).performClick();
        settings.findViewById(R.id.icon_hide_switch).performClick();
        assertFalse(preferences.useAutoCategorization());
        assertEquals(7, preferences.getStartDayOfWeek());
        assertTrue(preferences.isDailySummaryEnabled());
        assertTrue(preferences.shouldHideTransactionIcons());

        settings.findViewById(R.id.faq).performClick();
        assertEquals("https://help.app.example", shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.policy).performClick();
        assertEquals(settings.getString(R.string.privacy_url), shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.store).performClick();
        assertEquals("market://details?id=" + settings.getPackageName(),
                shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.email).performClick();
        // The started intent wraps the mail intent under EXTRA_INTENT, as a chooser does. The
        // recipient is read from that inner intent.
        Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void darkModeIsAppliedAppWide() throws Exception {
        logIn("dark");
        SettingsActivity settings = openSettings(openHome());

        // One click turns dark mode on. It is both stored and applied as the process-wide night
        // mode.
        settings.findViewById(R.id.appearance).performClick();

        assertTrue(preferences.getDarkMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void theDailyReminderIsSetClearedAndOpensHome() throws Exception {
        logIn("reminder");
        SettingsActivity settings = openSettings(openHome());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));

        // The reminder starts out enabled. The first click turns it off and leaves no alarm; the
        // second turns it back on and schedules an alarm repeating every day.
        settings.findViewById(R.id.remind_to_add_notification).performClick();
        assertFalse(preferences.isRemindToAddNotificationEnabled());
        assertNull(alarms.getNextScheduledAlarm());

        settings.findViewById(R.id.remind_to_add_notification).performClick();
        assertTrue(preferences.isRemindToAddNotificationEnabled());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // The alarm goes off.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AddTransactionReminderReceiver.class.getName(), fired.getComponent().getClassName());
        new AddTransactionReminderReceiver().onReceive(app, fired);
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE))
                .getNotification(1);
        assertNotNull(notification);
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        // A content intent can hold a stack of intents; the last one is the screen on top, which
        // must be home.
        assertEquals(HomeActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
    }

    @Test
    public void theLowBalanceLimitMustBeAWholeNumberAboveZero() throws Exception {
        logIn("limit");
        SettingsActivity settings = openSettings(openHome());

        settings.findViewById(R.id.set_balance_warning).performClick();
        // Pending work runs first so the dialog exists before it is fetched as the latest one.
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextInputLayout input = dialog.findViewById(R.id.name_input);
        Button save = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

        // Save twice on the empty field, then typing, clears the error without a crash.
        save.performClick();
        save.performClick();
        assertEquals(settings.getString(R.string.limit_validation_non_empty), String.valueOf(input.getError()));
        // 3000000000 is larger than the int maximum of 2147483647. Saving must fail and keep the
        // dialog open rather than crash.
        input.getEditText().setText("3000000000");
        save.performClick();
        assertTrue(dialog.isShowing());
        input.getEditText().setText("0");
        save.performClick();
        assertEquals(settings.getString(R.string.limit_validation_greater_than_zero), String.valueOf(input.getError()));
        input.getEditText().setText("250");
        save.performClick();

        assertFalse(dialog.isShowing());
        // Only a whole number above zero, here 250, is stored and closes the dialog.
        assertEquals(250, preferences.getBalanceWarning());
        waitFor(() -> shows(settings.findViewById(R.id.daily_balance), "250"));
        // Home is told that the balances changed.
        settings.onSupportNavigateUp();
        assertTrue(shadowOf(settings).getResultIntent().getBooleanExtra("balance_changed", false));
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void clearingLocalDataLoadsTheAccountAgain() throws Exception {
        logIn("clear");
        SettingsActivity settings = openSettings(openHome());
        // A second view model over the same activity gives the test a way to read the account
        // repository after the data is cleared.
        SettingsViewModel viewModel = new SettingsViewModel(settings, settings);

        settings.findViewById(R.id.clear_data).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> shows(settings, settings.getString(R.string.clear_data_confirmation)));
        // The owner, with an email, reappears only once the account has been loaded from the
        // server again after the clear.
        waitFor(() -> viewModel.accountRepository.getOwner() != null
                && viewModel.accountRepository.getOwner().email != null);
    }

    @Test
    public void dataIsExportedByEmailAndDownloaded() throws Exception {
        String email = logIn("export");
        SettingsActivity settings = openSettings(openHome());
        // The outbox size is taken before exporting so that skip(mails) looks only at mails sent
        // by this test.
        int mails = store().outbox.size();

        settings.findViewById(R.id.export_user_data).performClick();
        waitFor(() -> shows(settings, settings.getString(R.string.export_data_success)));
        assertTrue(store().outbox.stream().skip(mails).anyMatch(m -> m.to().equals(email) && m.link() != null));

        settings.findViewById(R.id.download_user_data).performClick();
        Intent[] opened = new Intent[1];
        // The one-slot array lets the lambda keep the intent it found, polling until an activity
        // is started.
        waitFor(() -> (opened[0] = shadowOf(settings).getNextStartedActivity()) != null);
        // The download opens a file under the stub server's export path.
        assertTrue(opened[0].getDataString().startsWith(TestMeltatoApplication.server.baseUrl() + "files/export-"));
    }

    @Test
    public void deletingAFreeAccountLogsOut() throws Exception {
        String email = logIn("delete");
        SettingsActivity settings = openSettings(openHome());

        settings.findViewById(R.id.delete_account).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Deletion is confirmed on the server by the user disappearing from the store, and then by
        // the screen finishing.
        waitFor(() -> store().userByEmail(email) == null);
        waitFor(settings::isFinishing);
        // Forced out: the landing screen with the log-in screen above it.
        boolean landing = false;
        // Every started intent is drained. The test passes if any of them is the landing screen,
        // wherever it sits among the others.
        for (Intent next; (next = shadowOf(settings).getNextStartedActivity()) != null; ) {
            landing |= LandingActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(landing);
    }

    @Test
    public void aPaidAccountIsNotDeleted() throws Exception {
        String email = logIn("paid");
        // The account is made premium before settings opens, so the screen sees the paid account.
        makePremium(email);
        SettingsActivity settings = openSettings(openHome());

        settings.findViewById(R.id.delete_account).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The refusal dialog replaces the confirmation. The test waits for the latest dialog to
        // change, then checks its message and that the user still exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(refusal.getWindow().getDecorView(), settings.getString(R.string.delete_account_paid_message)));
        assertNotNull(store().userByEmail(email));
    }
}
