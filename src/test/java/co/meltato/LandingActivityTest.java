/*
 * Checks the first screens a fresh install reaches. With no token stored, the launcher's next
 * started intent must name the landing activity, which is then built from that intent. After
 * idling the main looper, the test checks three things. The onboarding block replaces the logo.
 * The pager has one page per onboarding title, with the first title on its first page. The login
 * and signup buttons each start their own screen.
 */
package co.meltato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import co.meltato.feature.LauncherActivity;
import co.meltato.feature.authentication.landing.LandingActivity;
import co.meltato.feature.authentication.login.LoginActivity;
import co.meltato.feature.authentication.signup.SignupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Without a stored token the launcher opens the landing screen, which on the first launch shows the
 * onboarding pages and leads on to log in and to sign up.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

    @Test
    public void withoutATokenTheLauncherOpensLandingWhoseButtonsLeadToLoginAndSignup() {
        // Robolectric starts each test with empty preferences, so no token exists and the launcher
        // must route to landing.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());

        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        // Idling runs the posted work so the pager has laid out its first page before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The first launch: onboarding instead of the logo.
        assertEquals(View.GONE, landing.findViewById(R.id.logo).getVisibility());
        assertEquals(View.VISIBLE, landing.findViewById(R.id.onboarding).getVisibility());
        ViewPager pager = landing.findViewById(R.id.pager);
        String[] titles = landing.getResources().getStringArray(R.array.landing_onboarding_titles);
        assertEquals(titles.length, pager.getAdapter().getCount());
        // The pager's first child is taken as the first page, and that page's first child as its
        // title.
        ViewGroup firstPage = (ViewGroup) pager.getChildAt(0);
        assertNotNull(firstPage);
        assertEquals(titles[0], ((TextView) firstPage.getChildAt(0)).getText().toString());

        // getNextStartedActivity removes each intent it returns, so the signup check sees only the
        // start from its own click.
        landing.findViewById(R.id.login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());

        landing.findViewById(R.id.signup).performClick();
        assertEquals(SignupActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }
}
