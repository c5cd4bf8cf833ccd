/*
 * Drives the sign-up screen opened from landing. signUp fills the name, e-mail and password fields
 * and taps the button. The success test checks that home opens, that the store holds the typed
 * name and that a token was cached. The refusal tests read the layout error, or wait for the
 * server's message when the form itself accepts the input.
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
import static org.junit.Assert.assertNull;

import co.meltato.R;
import co.meltato.feature.authentication.signup.SignupActivity;
import co.meltato.feature.home.HomeActivity;
import co.meltato.storage.preference.CachePreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the landing screen: a sign-up creates the account on the server and logs in automatically; a
 * blank name, an invalid e-mail and an address in use are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {

    /**
     * Only the address-in-use test registers this address on the store before the form is sent, so
     * the other tests use an address the store doesn't know.
     */
    private final String email = newEmail("grace");
    private SignupActivity signup;

    @Before
    public void openSignup() {
        signup = fromLanding(R.id.signup, SignupActivity.class);
    }

    /**
     * All three fields are filled on every call, so each refusal test varies exactly one value
     * while the others stay valid.
     */
    private void signUp(String name, String email, String password) {
        type(signup, R.id.name_layout, name);
        type(signup, R.id.email_layout, email);
        type(signup, R.id.password_layout, password);
        signup.findViewById(R.id.signup).performClick();
    }

    @Test
    public void aSignupCreatesTheAccountThenLogsInAndOpensHome() throws InterruptedException {
        signUp("Grace Hopper", email, PASSWORD);

        assertEquals(HomeActivity.class.getName(), nextStarted(signup).getComponent().getClassName());
        assertEquals("Grace Hopper", store().userByEmail(email).name);
        assertFalse(new CachePreferences(signup).getAccessToken().isEmpty());
    }

    @Test
    public void aBlankNameIsRefusedOnTheForm() {
        // The name is two spaces, so it is refused even though it isn't empty. userByEmail
        // returning null shows that no account was created.
        signUp("  ", email, PASSWORD);

        assertEquals(signup.getString(R.string.error_invalid_name), error(signup, R.id.name_layout).toString());
        assertNull(store().userByEmail(email));
    }

    @Test
    public void anInvalidEmailIsRefusedOnTheForm() {
        // "grace@" has nothing after the @, and the form refuses it before any request is made.
        signUp("Grace Hopper", "grace@", PASSWORD);

        assertEquals(signup.getString(R.string.error_invalid_email), error(signup, R.id.email_layout).toString());
    }

    @Test
    public void anAddressInUseShowsTheServersMessage() throws InterruptedException {
        // Registering the same address first means the server, not the form, refuses the sign-up.
        // Its reply is asynchronous, hence waitForText.
        store().signUp("Grace Hopper", email, PASSWORD);

        signUp("Grace Hopper", email, PASSWORD);

        waitForText(signup, R.string.backend_error_email_in_use);
    }
}
