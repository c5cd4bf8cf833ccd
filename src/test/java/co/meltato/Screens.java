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

import co.meltato.feature.LauncherActivity;
import co.meltato.feature.home.HomeActivity;
import co.meltato.networking.model.authentication.AuthToken;
import co.meltato.storage.preference.CachePreferences;

import com.google.gson.Gson;

import java.time.Duration;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.Store;

/**
 * What the screen tests share: a user of the replacement server with a stored token, home opened
 * through the launcher, the screen an activity started, waiting for requests to come back, texts in
 * a view tree and lists laid out.
 */
public final class Screens {

    public static final String PASSWORD = "engine1843";
    public static final ZoneId ZONE = ZoneId.systemDefault();

    private Screens() {
    }

    public static Store store() {
        return TestMeltatoApplication.server.store();
    }

    /** A fresh address, since the server outlives a test. */
    public static String newEmail(String name) {
        return name + System.nanoTime() + "@example.com";
    }

    /** Stores the user's token as a password login leaves it. */
    public static void storeToken(String email) {
        new CachePreferences(RuntimeEnvironment.getApplication())
                .setToken(new Gson().fromJson(store().passwordGrant(email, PASSWORD), AuthToken.class));
    }

    /**
     * Signs up a user of its own with a team and a calendar and stores the token as a password
     * login leaves it. Returns the e-mail address.
     */
    public static String logIn(String name) {
        String email = newEmail(name);
        Store store = store();
        store.signUp("Ada Lovelace", email, PASSWORD);
        Store.User user = store.userByEmail(email);
        int team = store.createTeam(user, "Family", new ArrayList<>()).get("id").getAsInt();
        store.createCalendar(user, team, "Household");
        storeToken(email);
        return email;
    }

    /** Makes the user paid until a month from now. */
    public static void makePremium(String email) {
        Store.User user = store().userByEmail(email);
        user.planId = 2;
        user.subscriptionEnd = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        user.subscriptionType = "android";
    }

    /** Opens home as the launcher does and waits until its toolbar shows the selected calendar. */
    public static HomeActivity openHome() throws InterruptedException {
        HomeActivity home = follow(Robolectric.buildActivity(LauncherActivity.class).setup().get(), HomeActivity.class);
        waitFor(() -> home.viewModel.getCalendar() != null
                && shows(home.findViewById(R.id.toolbar), home.viewModel.getCalendar().name));
        return home;
    }

    /** Creates and starts the screen that the activity started last, which must be of that class. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static int addTransaction(Store.User user, int calendar, String type, double value, int categoryId,
                                     String note, DateTime when, boolean confirmed) {
        Store.Txn body = new Store.Txn();
        body.type = type;
        body.value = value;
        body.confirmed = confirmed;
        body.timestamp = when.getMillis();
        body.categoryId = categoryId;
        body.note = note;
        return store().addTransaction(user, calendar, body, ZONE).get("id").getAsInt();
    }

    public static int category(int teamId, String name) {
        return store().categories.values().stream()
                .filter(c -> c.teamId == teamId && c.name.equals(name)).findFirst().get().id;
    }

    /** Requests run on RxJava, coroutine and OkHttp threads and answer on the main looper. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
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

    /** The visible text view under the view that contains the text, or null. */
    public static TextView findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            return shown != null && shown.toString().contains(text) ? (TextView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(View view, String text) {
        return findText(view, text) != null;
    }

    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Lays the view out at a phone's size, so that its rows exist. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 1600);
    }

    /** The direct child of the laid-out list that shows the text, or null. */
    public static View row(ViewGroup list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits for a direct child of the list that shows the text. */
    public static View rowWith(ViewGroup list, String text) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> (found[0] = row(list, text)) != null);
        return found[0];
    }
}
