/*
 * Opens the profile from home through settings and checks it against the server's Store. It covers
 * the plan details a paid user sees, name and e-mail edits made through a text dialog, refusal of
 * a malformed address, logging out, and a password change returned to the profile as an activity
 * result. The name and e-mail dialogs are both filled through the same name_input field. Edits are
 * confirmed by polling the Store and the views, since requests finish off the main thread.
 */
package co.meltato.feature.settings.profile;

import static co.meltato.Screens.PASSWORD;
import static co.meltato.Screens.follow;
import static co.meltato.Screens.idle;
import static co.meltato.Screens.logIn;
import static co.meltato.Screens.makePremium;
import static co.meltato.Screens.newEmail;
import static co.meltato.Screens.openHome;
import static co.meltato.Screens.shows;
import static co.meltato.Screens.store;
import static co.meltato.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import co.meltato.R;
import co.meltato.feature.authentication.landing.LandingActivity;
import co.meltato.feature.settings.SettingsActivity;
import co.meltato.feature.settings.profile.password.ChangePasswordActivity;
import co.meltato.storage.preference.CachePreferences;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile as settings opens it from home, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * Navigates the way a user does: home's settings button, then the user row in settings.
     */
    private static ProfileActivity openProfile() throws InterruptedException {
        Activity home = openHome();
        home.findViewById(R.id.settings).performClick();
        SettingsActivity settings = follow(home, SettingsActivity.class);
        settings.findViewById(R.id.user_container).performClick();
        return follow(settings, ProfileActivity.class);
    }

    /**
     * Clicks a profile row, fills the dialog's single text field and presses the positive button;
     * the dialog is returned so a caller can check whether it stayed open.
     */
    private static AlertDialog editDialog(ProfileActivity profile, int row, String text) {
        profile.findViewById(row).performClick();
        // Lets the click's posted work run so the dialog exists before getLatestDialog reads it.
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) dialog.findViewById(R.id.name_input)).getEditText().setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void showsThePlanAndChangesNameAndEmail() throws Exception {
        String email = logIn("profile");
        makePremium(email);
        ProfileActivity profile = openProfile();
        // With makePremium, the profile shows the paid plan, a collaborator limit of 3, an expiry
        // line and the Play Store as the place of purchase.
        assertTrue(shows(profile.findViewById(R.id.subscription_type_value), "Premium"));
        assertTrue(shows(profile.findViewById(R.id.max_collaborators_value), "3"));
        assertTrue(shows(profile.findViewById(R.id.renew), profile.getString(R.string.expires_on)));
        assertTrue(shows(profile.findViewById(R.id.purchased_from_value), profile.getString(R.string.play_store)));
        // Bought in the store, cancelled on the store's subscriptions page.
        profile.findViewById(R.id.cancel_subscription).performClick();
        // The cancel button starts a view intent whose data is the store's subscriptions page;
        // getNextStartedActivity takes that intent off the queue.
        assertEquals("https://play.google.com/store/account/subscriptions",
                shadowOf(profile).getNextStartedActivity().getDataString());

        // The name is changed before the e-mail, and the Store check looks the user up by the new
        // address and expects the new name, so both edits must reach the server.
        editDialog(profile, R.id.name, "Ada King");
        String newEmail = newEmail("king");
        editDialog(profile, R.id.email, newEmail);

        waitFor(() -> store().userByEmail(newEmail) != null && "Ada King".equals(store().userByEmail(newEmail).name));
        waitFor(() -> shows(profile.findViewById(R.id.name), "Ada King"));
    }

    @Test
    public void anInvalidEmailIsRefused() throws Exception {
        String email = logIn("bademail");
        ProfileActivity profile = openProfile();

        AlertDialog dialog = editDialog(profile, R.id.email, "not-an-address");

        // On a malformed address the dialog stays open and shows the error on its field instead of
        // closing.
        assertTrue(dialog.isShowing());
        assertEquals(profile.getString(R.string.error_invalid_email),
                String.valueOf(((TextInputLayout) dialog.findViewById(R.id.name_input)).getError()));
        // The account is still found under its old address, so no change was sent.
        assertNotNull(store().userByEmail(email));
    }

    @Test
    public void logOutGoesBackToLanding() throws Exception {
        logIn("logout");
        ProfileActivity profile = openProfile();

        // The three checks below run without waiting, so finishing, clearing the stored token and
        // starting the landing screen must all happen during the click.
        profile.findViewById(R.id.logout).performClick();

        assertTrue(profile.isFinishing());
        assertFalse(new CachePreferences(RuntimeEnvironment.getApplication()).isTokenAvailable());
        Intent landing = shadowOf(profile).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
    }

    @Test
    public void thePasswordIsChanged() throws Exception {
        String email = logIn("password");
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.password).performClick();
        // Peeking leaves the intent queued for follow, and keeps it for receiveResult, which needs
        // the intent the profile started.
        Intent intent = shadowOf(profile).peekNextStartedActivity();
        ChangePasswordActivity change = follow(profile, ChangePasswordActivity.class);

        ((TextInputLayout) change.findViewById(R.id.old_password)).getEditText().setText(PASSWORD);
        ((TextInputLayout) change.findViewById(R.id.new_password)).getEditText().setText("difference1822");
        // The button under the two fields.
        ((ViewGroup) change.findViewById(R.id.container)).getChildAt(2).performClick();

        // Waits for the change screen to finish on its own, then requires RESULT_OK.
        waitFor(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // A password grant with the new password checks that the change reached the Store.
        store().passwordGrant(email, "difference1822");
        // The profile confirms it.
        shadowOf(profile).receiveResult(intent, Activity.RESULT_OK, null);
        // The password-changed message appears only after the result is handed back to the
        // profile, so it is polled for.
        waitFor(() -> shows(profile, profile.getString(R.string.password_changed)));
    }
}
