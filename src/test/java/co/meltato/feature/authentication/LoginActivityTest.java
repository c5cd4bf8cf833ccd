/*
 * Exercises the log-in screen reached from landing: the form's checks on the e-mail and the
 * password, the server's refusal of a wrong password, and a successful log-in. openLogin builds a
 * fresh LoginActivity before each test. logIn fills both text-input layouts and then taps the
 * button. Form errors are read straight from the layouts, while server errors arrive later and are
 * awaited as text on screen.
 */
package co.meltato.feature.authentication;

import static co.meltato.Screens.PASSWORD;
import static co.meltato.Screens.newEmail;
import static co.meltato.Screens.store;
import static co.meltato.feature.authentication.AuthScreens.error;
import static co.meltato.feature.authentication.AuthScreens.fromLanding;
import static co.meltato.feature.authentication.AuthScreens.nextStarted;
import static co.meltato.feature.authentication.AuthScreens.type;
import static co.meltato.feature.authentication.AuthScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import co.meltato.R;
import co.meltato.feature.authentication.login.LoginActivity;
import co.meltato.feature.home.HomeActivity;
import co.meltato.storage.preference.CachePreferences;
import co.meltato.storage.preference.GeneralPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the landing screen: the form refuses what it checks, the server's invalid_grant is shown,
 * and a right password stores the token (and the encrypted credentials) and opens home.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * A new address is made for each test instance. Only the tests that need an account register
     * it on the shared store, so the form-only tests run against an unknown address.
     */
    private final String email = newEmail("ada");
    private LoginActivity login;

    @Before
    public void openLogin() {
        login = fromLanding(R.id.login, LoginActivity.class);
    }

    /**
     * Both fields are filled before the click, so validation always sees a complete pair and each
     * test varies only one value.
     */
    private void logIn(String email, String password) {
        type(login, R.id.email_layout, email);
        type(login, R.id.password_layout, password);
        login.findViewById(R.id.login).performClick();
    }

    @Test
    public void theRightPasswordStoresTheTokenAndOpensHome() throws InterruptedException {
        store().signUp("Ada Lovelace", email, PASSWORD);

        logIn(email, PASSWORD);

        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // The token is read through a CachePreferences built on the activity. The only check is
        // that the token is non-empty, not what it contains.
        assertFalse(new CachePreferences(login).getAccessToken().isEmpty());
        // Kept for the auto log-in, encrypted with the keystore's keys.
        GeneralPreferences preferences = new GeneralPreferences(RuntimeEnvironment.getApplication());
        // An IV must exist and the stored value must differ from the typed password; the stored
        // bytes themselves are never decoded here.
        assertNotNull(preferences.getPasswordIv());
        assertFalse(PASSWORD.equals(preferences.getPassword()));
    }

    @Test
    public void anInvalidEmailIsRefusedOnTheForm() {
        logIn("ada.example.com", PASSWORD);

        // "ada.example.com" has no @, and the error is compared as a String because the layout
        // holds a CharSequence.
        assertEquals(login.getString(R.string.error_invalid_email), error(login, R.id.email_layout).toString());
    }

    @Test
    public void aShortPasswordIsRefusedOnTheForm() {
        logIn(email, "12345");

        // The password has five characters. The e-mail is valid, so its layout shows no error,
        // which isolates the password rule. The test proves that five is refused, not where the
        // limit lies.
        assertNull(error(login, R.id.email_layout));
        assertEquals(login.getString(R.string.error_invalid_password), error(login, R.id.password_layout).toString());
    }

    @Test
    public void aWrongPasswordShowsTheServersBadCredentialsMessage() throws InterruptedException {
        store().signUp("Ada Lovelace", email, PASSWORD);

        logIn(email, "difference-engine");

        // The server answers off the test thread, so the message is polled for with waitForText
        // instead of being asserted at once.
        waitForText(login, R.string.backend_error_bad_credentials);
    }
}
