package co.meltato;

import static org.junit.Assert.assertEquals;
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

import java.time.ZoneId;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.Store;

/**
 * Shared steps of the screen tests: logging in as LoginActivity leaves it, opening home through the
 * launcher, following started activities and waiting for the server's answers.
 */
public final class ScreenFlow {

    private ScreenFlow() {
    }

    /** Stores the user's token as a password login does, then opens home as the launcher does. */
    public static HomeActivity openHome(String email, String password) throws InterruptedException {
        Store store = TestMeltatoApplication.server.store();
        new CachePreferences(RuntimeEnvironment.getApplication())
                .setToken(new Gson().fromJson(store.passwordGrant(email, password), AuthToken.class));
        Intent intent = shadowOf(Robolectric.buildActivity(LauncherActivity.class).setup().get()).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        waitFor(() -> home.viewModel.getCalendar() != null);
        return home;
    }

    /** Builds the activity the given one started last, checking its class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    public static void addTransaction(Store.User user, int calendar, String type, double value, int categoryId,
                                      String note, DateTime when) {
        Store.Txn body = new Store.Txn();
        body.type = type;
        body.value = value;
        body.confirmed = true;
        body.timestamp = when.getMillis();
        body.categoryId = categoryId;
        body.note = note;
        TestMeltatoApplication.server.store().addTransaction(user, calendar, body, ZoneId.systemDefault());
    }

    public static int category(int teamId, String name) {
        return TestMeltatoApplication.server.store().categories.values().stream()
                .filter(c -> c.teamId == teamId && c.name.equals(name)).findFirst().get().id;
    }

    /** Lays the list out at a phone's size, so that its rows exist. */
    public static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
    }

    /** Waits for a direct child of the list that shows the text. */
    public static View rowWith(ViewGroup list, String text) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> {
            layOut(list);
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (shows(list.getChildAt(i), text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether a visible text view in the tree shows the text. */
    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView) return ((TextView) view).getText().toString().contains(text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Requests run on RxJava, coroutine and OkHttp threads and answer on the main looper. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
