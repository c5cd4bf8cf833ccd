package co.meltato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.meltato.feature.home.HomeActivity;
import co.meltato.networking.model.authentication.AuthToken;
import co.meltato.storage.preference.CachePreferences;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.Store;

/**
 * What the screen tests share: a logged-in user on the replacement server, the home screen, the
 * screen an activity started, and waiting for requests to come back.
 */
public final class Screens {

    public static final String PASSWORD = "engine1843";

    private Screens() {
    }

    public static Store store() {
        return TestMeltatoApplication.server.store();
    }

    /**
     * Signs up a user of its own with a team and a calendar and stores the token as a password
     * login leaves it. Returns the e-mail address.
     */
    public static String logIn(String name) {
        String email = name + System.nanoTime() + "@example.com";
        Store store = store();
        store.signUp("Ada Lovelace", email, PASSWORD);
        Store.User user = store.userByEmail(email);
        int team = store.createTeam(user, "Family", new ArrayList<>()).get("id").getAsInt();
        store.createCalendar(user, team, "Household");
        new CachePreferences(RuntimeEnvironment.getApplication())
                .setToken(new Gson().fromJson(store.passwordGrant(email, PASSWORD), AuthToken.class));
        return email;
    }

    /** Makes the user paid until a month from now. */
    public static void makePremium(String email) {
        Store.User user = store().userByEmail(email);
        user.planId = 2;
        user.subscriptionEnd = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        user.subscriptionType = "android";
    }

    /** Opens home and waits until the account is loaded. */
    public static HomeActivity openHome() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> shows(home.findViewById(R.id.toolbar), "Household"));
        return home;
    }

    /** Creates and starts the screen that the activity started last, which must be of that class. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Requests run on RxJava and OkHttp threads and answer on the main looper. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Bindings wait for the next frame, so the clock moves on as well.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a visible text view under the view contains the text. */
    public static boolean shows(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            return shown != null && shown.toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }
}
