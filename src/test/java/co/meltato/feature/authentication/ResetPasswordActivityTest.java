/*
 * Tests the password-reset screen as it is opened from an e-mailed link. open() builds the VIEW
 * intent a device would send and asserts that the app's package manager resolves it to
 * ResetPasswordActivity. It then attaches a serialized DynamicLinkData under the Firebase extra
 * key and starts the screen. reset() types a new password and submits it. One test uses the link
 * the store mailed and then proves the new password with a password grant. The other uses a token
 * the store never issued and waits for the refusal message.
 */
package co.meltato.feature.authentication;

import static co.meltato.Screens.PASSWORD;
import static co.meltato.Screens.newEmail;
import static co.meltato.Screens.store;
import static co.meltato.feature.authentication.AuthScreens.nextStarted;
import static co.meltato.feature.authentication.AuthScreens.type;
import static co.meltato.feature.authentication.AuthScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import co.meltato.R;
import co.meltato.feature.authentication.landing.LandingActivity;
import co.meltato.feature.authentication.login.LoginActivity;
import co.meltato.feature.authentication.resetpassword.ResetPasswordActivity;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.Store;

/**
 * The e-mailed reset link opens the reset screen, which sends the new password with the link's
 * token and then leads back to landing and log-in; a link the server refuses offers to send
 * another.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    private final String email = newEmail("ada");

    /**
     * As a device opens the link: the manifest resolves it to the reset screen, and Play services
     * adds the link, resolved, in an extra.
     */
    private static ResetPasswordActivity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // The link is resolved with flags 0 against the app's own package manager, so this assert
        // fails if the link's scheme, host or path stop matching the reset screen's intent filter.
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(ResetPasswordActivity.class.getName(), resolved.activityInfo.name);
        // The same URL is passed as both link arguments, so the token in its query reaches the
        // screen whichever of the two it reads.
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(link, link, 0, 0L, null, null),
                intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        // setup() drives the activity through create, start and resume, so the intent has been
        // handled before the test types anything.
        return Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
    }

    private static void reset(ResetPasswordActivity screen, String password) {
        type(screen, R.id.input_layout, password);
        screen.findViewById(R.id.action).performClick();
    }

    @Test
    public void theLinkSetsTheNewPasswordThenLeadsToLandingAndLogin() throws InterruptedException {
        store().signUp("Ada Lovelace", email, PASSWORD);
        store().sendResetEmail(email);
        // The last mail is used because sendResetEmail has just added it, whatever mails the
        // address received earlier.
        List<Store.Mail> mails = store().mailsTo(email);
        ResetPasswordActivity screen = open(mails.get(mails.size() - 1).link());

        reset(screen, "analytical-engine");

        // Log-in on top of landing.
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // This is the second intent taken from the reset screen: log-in came first, and landing
        // comes after it.
        assertEquals(LandingActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // The grant is requested directly from the store, so success shows that the server itself
        // now accepts the new password.
        assertTrue(store().passwordGrant(email, "analytical-engine").has("access_token"));
    }

    @Test
    public void aLinkTheServerRefusesOffersAnotherResetEmail() throws InterruptedException {
        // This link is built like a real reset link, but the store has no token "unknown", so the
        // server refuses the reset and the screen offers to send another mail.
        ResetPasswordActivity screen = open("https://budget-calendar.example/reset-password?token=unknown");

        reset(screen, "analytical-engine");

        waitForText(screen, R.string.error_reset_password_invalid_token);
    }
}
