package co.meltato.feature.authentication;

import static co.meltato.Screens.follow;
import static co.meltato.Screens.shows;
import static co.meltato.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import co.meltato.feature.LauncherActivity;
import co.meltato.feature.authentication.landing.LandingActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.Robolectric;

/**
 * What the authentication tests add to Screens: the way in from the launcher through the landing
 * screen, typing, and waiting for the next screen or a message.
 */
final class AuthScreens {

    private AuthScreens() {
    }

    /** Launcher, then landing (no token stored), then the screen behind the landing button. */
    static <A extends Activity> A fromLanding(int button, Class<A> screen) {
        LandingActivity landing = follow(Robolectric.buildActivity(LauncherActivity.class).setup().get(), LandingActivity.class);
        landing.findViewById(button).performClick();
        return follow(landing, screen);
    }

    static void type(Activity activity, int inputLayout, String text) {
        ((TextInputLayout) activity.findViewById(inputLayout)).getEditText().setText(text);
    }

    static CharSequence error(Activity activity, int inputLayout) {
        return ((TextInputLayout) activity.findViewById(inputLayout)).getError();
    }

    /** The class of the next screen the activity started, waiting for it. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static void waitForText(Activity activity, int text) throws InterruptedException {
        String expected = activity.getString(text);
        waitFor(() -> shows(activity, expected));
    }
}
