/*
 * Drives the reset flow under Robolectric against the shared replacement server. It types an
 * address on the log-in screen and follows the forgot-password link. It then rebuilds the started
 * intent as the forgot-password activity and presses its action. Finally it pumps the main looper
 * until that screen finishes and checks the result code and the recorded mail.
 */
package co.meltato;

import static co.meltato.Screens.PASSWORD;
import static co.meltato.Screens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import co.meltato.feature.authentication.forgotpassword.ForgotPasswordActivity;
import co.meltato.feature.authentication.login.LoginActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The log-in screen opens forgot-password with the typed address, and its action has the
 * replacement server send the reset e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Test
    public void theForgotPasswordScreenSendsTheResetEmailAndReturnsOk() throws InterruptedException {
        // The account is registered first so the address typed below belongs to a known user.
        store().signUp("Ada Lovelace", "forgot@example.com", PASSWORD);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextInputLayout) login.findViewById(R.id.email_layout)).getEditText().setText("forgot@example.com");
        Screens.findText(login.getWindow().getDecorView(), login.getString(R.string.forgot_password)).performClick();
        // The link starts forgot-password for a result, so the intent is read from the for-result
        // record, not the plain started one.
        Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());

        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        screen.findViewById(R.id.action).performClick();

        // The answer arrives on an OkHttp thread and is handed to the main looper.
        long deadline = System.currentTimeMillis() + 10_000;
        // Polls every 10 ms for up to 10 seconds and stops as soon as the screen finishes. If the
        // deadline passes, the assertions below fail instead of the test hanging.
        while (!screen.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Any mail to the address with the reset subject passes, so other mails to it do not
        // matter.
        assertTrue(store().mailsTo("forgot@example.com").stream()
                .anyMatch(mail -> mail.subject().equals("Reset your password")));
    }
}
