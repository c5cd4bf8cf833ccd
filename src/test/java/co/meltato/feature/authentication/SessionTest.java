/*
 * Checks how the app keeps a session going when its tokens expire. Each test signs up an account,
 * has the shared store issue tokens that are already expired, and obtains a token through
 * storeToken or the log-in form. It then restores normal lifetimes and opens the launcher until
 * home appears. serverAcceptsStoredToken asks the store whether the token now in CachePreferences
 * is valid, so a recovered session shows as that check turning true. Teardown puts the lifetimes
 * back even if a test fails partway.
 */
package co.meltato.feature.authentication;

import static co.meltato.Screens.PASSWORD;
import static co.meltato.Screens.follow;
import static co.meltato.Screens.newEmail;
import static co.meltato.Screens.store;
import static co.meltato.Screens.storeToken;
import static co.meltato.Screens.waitFor;
import static co.meltato.feature.authentication.AuthScreens.fromLanding;
import static co.meltato.feature.authentication.AuthScreens.nextStarted;
import static co.meltato.feature.authentication.AuthScreens.type;
import static co.meltato.feature.authentication.AuthScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import co.meltato.R;
import co.meltato.feature.LauncherActivity;
import co.meltato.feature.authentication.landing.LandingActivity;
import co.meltato.feature.authentication.login.LoginActivity;
import co.meltato.feature.home.HomeActivity;
import co.meltato.storage.preference.CachePreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Through the home screen: an expired access token is refreshed on the 401; when the refresh fails
 * too, the stored credentials log in again, and without them the user is logged out to landing and
 * the log-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * These are 1 hour and 30 days in milliseconds: 3_600_000 is 60 × 60 × 1000, and 30 × 24 of
     * those is 2_592_000_000. The L suffix makes the product a long, which avoids int overflow.
     * Teardown writes these values back as the store's lifetimes.
     */
    private static final long TTL = 3_600_000L, REFRESH_TTL = 30 * 24 * 3_600_000L;

    private final String email = newEmail("ada");
    /**
     * It is built on the application context, so it reads the preferences that the app's screens
     * write.
     */
    private final CachePreferences cache = new CachePreferences(RuntimeEnvironment.getApplication());

    @After
    public void restoreTokenLifetimes() {
        store().accessTokenTtlMillis = TTL;
        store().refreshTokenTtlMillis = REFRESH_TTL;
    }

    /** Tokens the server issues from now on are already expired. */
    private static void expireNewTokens(boolean refreshToo) {
        // A lifetime of -1 ms makes every token issued from now on already past its expiry.
        // refreshToo spoils refresh tokens as well, which pushes the app onto its fallback paths.
        store().accessTokenTtlMillis = -1;
        if (refreshToo) store().refreshTokenTtlMillis = -1;
    }

    private boolean serverAcceptsStoredToken() {
        try {
            // authenticate signals a refused token by throwing. Any RuntimeException counts as not
            // accepted.
            store().authenticate("Bearer " + cache.getAccessToken());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedOnThe401() throws InterruptedException {
        store().signUp("Ada Lovelace", email, PASSWORD);
        expireNewTokens(false);
        // The token is stored while lifetimes are negative. The lifetimes are then restored, so
        // the refresh that the app sends after the 401 receives a valid token.
        storeToken(email);
        restoreTokenLifetimes();

        HomeActivity home = follow(Robolectric.buildActivity(LauncherActivity.class).setup().get(), HomeActivity.class);

        // This is polled because the refresh follows home's failed request asynchronously.
        // Afterwards no activity may have been started, which means there was no logout.
        waitFor(this::serverAcceptsStoredToken);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void whenTheRefreshFailsTheStoredCredentialsLogInAgain() throws InterruptedException {
        store().signUp("Ada Lovelace", email, PASSWORD);
        // Both tokens expire at issue, so the form log-in below leaves a token the server already
        // refuses, as the assertFalse confirms.
        expireNewTokens(true);
        LoginActivity login = fromLanding(R.id.login, LoginActivity.class);
        type(login, R.id.email_layout, email);
        type(login, R.id.password_layout, PASSWORD);
        login.findViewById(R.id.login).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        restoreTokenLifetimes();
        assertFalse(serverAcceptsStoredToken());

        // Home's first request gets a 401 and the refresh fails. The test expects the app to log
        // in again, and with lifetimes restored that log-in now yields a token the server accepts.
        HomeActivity home = follow(Robolectric.buildActivity(LauncherActivity.class).setup().get(), HomeActivity.class);

        waitFor(this::serverAcceptsStoredToken);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void withoutStoredCredentialsAFailedRefreshLogsOutToLandingAndLogin() throws InterruptedException {
        store().signUp("Ada Lovelace", email, PASSWORD);
        // Here the token comes from storeToken instead of the log-in form, which is the case this
        // test treats as having no stored credentials.
        expireNewTokens(true);
        storeToken(email);
        restoreTokenLifetimes();

        HomeActivity home = follow(Robolectric.buildActivity(LauncherActivity.class).setup().get(), HomeActivity.class);

        // Log-in on top of landing.
        Intent login = nextStarted(home);
        // Two intents are taken in turn from home: log-in first, then landing. Home must finish
        // and the token must be cleared, and the log-in screen built from that intent must show
        // the forced-logout message.
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(LandingActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertFalse(cache.isTokenAvailable());
        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        waitForText(loginScreen, R.string.error_force_logout);
    }
}
