/*
 * Checks end to end that the application Robolectric creates has built its component, and that a
 * LoginViewModel logs in against the test server started by TestMeltatoApplication when given an
 * e-mail and password as the login screen gives them. The user is signed up directly in the
 * server's store. The test then drives the view model and pumps the main looper until the listener
 * reports home or an error, or until ten seconds pass. LoginScreen records which callbacks fired,
 * so the assertions can tell a success from a validation or request error.
 */
package co.meltato;

import static co.meltato.Screens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.View;

import co.meltato.feature.authentication.login.LoginViewModel;
import co.meltato.feature.common.error.RequestErrorListener;
import co.meltato.storage.preference.CachePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app as the manifest starts it: the Application builds the Dagger graph, and a screen's view
 * model gets its services from it and does its job, a password login, against the replacement
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class MeltatoApplicationTest {

    @Test
    public void theApplicationBuildsTheGraphAndALoginThroughItStoresTheToken() throws InterruptedException {
        // The instanceof check also holds for TestMeltatoApplication, since it extends
        // MeltatoApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MeltatoApplication);
        // A non-null component shows the application's onCreate built the graph before the test
        // body ran.
        assertNotNull(MeltatoApplication.getComponent());

        // The user must exist in the server's store before the login request, with the same
        // address and password typed below.
        store().signUp("Grace Hopper", "grace@example.com", "cobol1959");

        // As LoginActivity builds it: the screen is both its listener and its error listener.
        LoginScreen screen = new LoginScreen();
        LoginViewModel model = new LoginViewModel(screen, screen);
        // SpannableStringBuilder is an Editable, the type a text watcher's afterTextChanged
        // receives.
        model.afterEmailChanged(new SpannableStringBuilder("grace@example.com"));
        model.afterPasswordChanged(new SpannableStringBuilder("cobol1959"));
        model.login();

        // The answer arrives on an OkHttp thread and is handed to the main looper.
        long deadline = System.currentTimeMillis() + 10_000;
        // The loop ends on success, on any error or at the deadline, and does not fail by itself;
        // after a timeout both home and error are unset, so assertTrue(screen.home) below reports
        // it.
        while (!screen.home && screen.error == null && System.currentTimeMillis() < deadline) {
            // idle runs the tasks queued on the main looper, which is where the answer is handed
            // over.
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeping gives the network thread time to finish before the next pass.
            Thread.sleep(10);
        }

        // Checked before home, so a failed login reports the recorded error value rather than a
        // bare false.
        assertNull(screen.error);
        assertTrue(screen.home);
        // A new CachePreferences over the application context reads back what the login stored.
        CachePreferences preferences = new CachePreferences(RuntimeEnvironment.getApplication());
        assertTrue(preferences.isTokenAvailable());
        // The server maps a Bearer header back to its user, so getting this address back proves
        // the stored token is the one issued for this login.
        assertEquals("grace@example.com",
                store().authenticate("Bearer " + preferences.getAccessToken()).email);
        assertFalse(screen.failed);
    }

    /**
     * Implements both interfaces because LoginViewModel takes a login listener and an error
     * listener, and the same object is passed as both.
     */
    private static class LoginScreen implements LoginViewModel.LoginListener, RequestErrorListener {
        boolean home;
        boolean failed;
        /**
         * Object because errors arrive as a marker string, a Throwable, a message string or a
         * string resource id.
         */
        Object error;

        @Override public void onForgotPassword(String email) { }
        @Override public void onAuthenticationStarted() { }
        @Override public void onAuthenticationFailed() { failed = true; }
        @Override public void onNavigateToHome() { home = true; }
        @Override public void onEmailError() { error = "email"; }
        @Override public void onPasswordError() { error = "password"; }
        @Override public void onClearErrors() { }
        @Override public void handleRequestError(Throwable e, View.OnClickListener retry) { error = e; }
        @Override public void handleRequestError(Throwable e) { error = e; }
        @Override public void handleRequestError(String message) { error = message; }
        @Override public void handleRequestError(int message) { error = message; }
    }
}
