package co.meltato.feature.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.meltato.TestMeltatoApplication;
import co.meltato.feature.LauncherActivity;
import co.meltato.feature.authentication.landing.LandingActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stub.server.Store;

/**
 * What the authentication tests share: the way in from the launcher, typing, and waiting for
 * answers of the replacement server.
 */
final class AuthScreens {

    static final String PASSWORD = "engine1843";

    private AuthScreens() {
    }

    static Store store() {
        return TestMeltatoApplication.server.store();
    }

    /** A fresh address, since the server outlives a test. */
    static String newEmail(String name) {
        return name + System.nanoTime() + "@example.com";
    }

    /** Launcher, then landing (no token stored), then the screen behind the landing button. */
    static <A extends Activity> A fromLanding(int button, Class<A> screen) {
        Intent landingIntent = shadowOf(Robolectric.buildActivity(LauncherActivity.class).setup().get()).getNextStartedActivity();
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, landingIntent).setup().get();
        landing.findViewById(button).performClick();
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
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
        waitFor(() -> shows(activity.getWindow().getDecorView(), expected));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return view.isShown() && text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Requests run on OkHttp threads and answer on the main looper. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
