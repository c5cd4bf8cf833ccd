/*
 * Tests the screen that asks the server to send the verification e-mail again. Setup signs up an
 * account, sets its unverifiedSince to 0, and logs in through the form. It expects the
 * verification and landing intents from log-in and builds the verification screen from the first
 * one. The tests then drive that screen's single input and its action button, counting the store's
 * mails for the address to see whether a new one was sent.
 */
package co.meltato.feature.authentication;

import static android.os.Looper.getMainLooper;
import static co.meltato.Screens.PASSWORD;
import static co.meltato.Screens.newEmail;
import static co.meltato.Screens.store;
import static co.meltato.Screens.waitFor;
import static co.meltato.feature.authentication.AuthScreens.error;
import static co.meltato.feature.authentication.AuthScreens.fromLanding;
import static co.meltato.feature.authentication.AuthScreens.nextStarted;
import static co.meltato.feature.authentication.AuthScreens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import co.meltato.R;
import co.meltato.feature.authentication.landing.LandingActivity;
import co.meltato.feature.authentication.login.LoginActivity;
import co.meltato.feature.authentication.verification.ResendEmailVerificationActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An expired account, and logging in to an account whose address was never verified, leads over
 * landing to the verification screen, which has the server send the e-mail again.
 */
@RunWith(RobolectricTestRunner.class)
public class ResendEmailVerificationActivityTest {

    private final String email = newEmail("ada");
    private ResendEmailVerificationActivity screen;

    @Before
    public void logInToAnExpiredAccount() throws InterruptedException {
        store().signUp("Ada Lovelace", email, PASSWORD);
        // Signed up long ago and never verified.
        store().userByEmail(email).unverifiedSince = 0;

        LoginActivity login = fromLanding(R.id.login, LoginActivity.class);
        type(login, R.id.email_layout, email);
        type(login, R.id.password_layout, PASSWORD);
        login.findViewById(R.id.login).performClick();

        // The verification screen on top of landing.
        Intent next = nextStarted(login);
        // nextStarted is called twice on the same log-in screen, and each call takes the next
        // started intent. The first must be the verification screen and the second must be
        // landing.
        assertEquals(ResendEmailVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LandingActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // The screen is built from the captured intent, so it starts with whatever extras log-in
        // passed to it.
        screen = Robolectric.buildActivity(ResendEmailVerificationActivity.class, next).setup().get();
    }

    @Test
    public void theScreenHasTheVerificationEmailSentAgainAndCloses() throws InterruptedException {
        // Mails are counted before the tap, so the new mail is found at index sent, whatever mails
        // the address already has.
        int sent = store().mailsTo(email).size();

        type(screen, R.id.input_layout, email);
        screen.findViewById(R.id.action).performClick();
        // Sending happens asynchronously, so the count is polled until exactly one more mail has
        // arrived.
        waitFor(() -> store().mailsTo(email).size() == sent + 1);
        assertEquals("Confirm your e-mail address", store().mailsTo(email).get(sent).subject());
        // The confirmation stays a second, then the screen closes.
        waitFor(() -> {
            // Robolectric runs delayed main-thread work only when the looper's clock is moved
            // forward. Each poll therefore advances it 100 ms until the screen's delayed close has
            // run.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return screen.isFinishing();
        });
    }

    @Test
    public void anEmptyEmailIsRefused() {
        // No text is typed, so the check runs on the field as the screen filled it, and that value
        // must be refused with the invalid-e-mail error.
        screen.findViewById(R.id.action).performClick();

        assertEquals(screen.getString(R.string.error_invalid_email), error(screen, R.id.input_layout).toString());
    }
}
