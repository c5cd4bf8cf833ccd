/*
 * Logs in against the in-process server while that server demands a minimum app version, and
 * checks that the user lands on the force-update screen. The test signs up an account and then
 * raises minAppVersion on the shared store() before it submits the log-in form. It builds the
 * update screen from the intent that log-in started, taps its button, and expects a view intent
 * and a finishing screen. Teardown clears the version field again.
 */
package co.meltato.feature.authentication;

import static co.meltato.Screens.PASSWORD;
import static co.meltato.Screens.newEmail;
import static co.meltato.Screens.store;
import static co.meltato.feature.authentication.AuthScreens.fromLanding;
import static co.meltato.feature.authentication.AuthScreens.nextStarted;
import static co.meltato.feature.authentication.AuthScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import co.meltato.R;
import co.meltato.feature.authentication.login.LoginActivity;
import co.meltato.feature.update.ForceUpdateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Once the server requires a newer app, a request answered UPDATE_REQUIRED opens the force-update
 * screen, whose button leads to the store entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateActivityTest {

    /**
     * minAppVersion lives on the store() object that every test reaches, so it is cleared after
     * each run rather than left for later tests.
     */
    @After
    public void acceptEveryVersionAgain() {
        store().minAppVersion = null;
    }

    @Test
    public void anUpdateRequiredAnswerOpensTheForceUpdateScreen() throws InterruptedException {
        String email = newEmail("ada");
        store().signUp("Ada Lovelace", email, PASSWORD);
        // This is set after signUp, so only the log-in request below meets the version floor. The
        // test expects this value to make the server answer UPDATE_REQUIRED.
        store().minAppVersion = "99";

        LoginActivity login = fromLanding(R.id.login, LoginActivity.class);
        type(login, R.id.email_layout, email);
        type(login, R.id.password_layout, PASSWORD);
        login.findViewById(R.id.login).performClick();

        // nextStarted hands back the intent that the log-in screen started. The update screen is
        // then built from that same intent, so it gets whatever extras log-in put on it.
        Intent next = nextStarted(login);
        assertEquals(ForceUpdateActivity.class.getName(), next.getComponent().getClassName());
        ForceUpdateActivity update = Robolectric.buildActivity(ForceUpdateActivity.class, next).setup().get();
        update.findViewById(R.id.update).performClick();
        // Only the action of the store intent is checked, not its target URI. The update screen is
        // also expected to finish after the tap.
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(update.isFinishing());
    }
}
