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

import androidx.databinding.DataBindingUtil;

import co.meltato.databinding.HomeActivityBinding;
import co.meltato.feature.LauncherActivity;
import co.meltato.feature.home.HomeActivity;
import co.meltato.feature.operation.OperationActivity;
import co.meltato.feature.operation.category.CategoryBottomSheetViewModel;
import co.meltato.networking.model.authentication.AuthToken;
import co.meltato.storage.preference.CachePreferences;
import co.meltato.storage.repository.category.CategoryRepository;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.Store;

/**
 * A user of the replacement server with a team and two calendars, logged in as LoginActivity leaves
 * it, on the home screen the launcher opens. Tests share the server, so each session has its own
 * user.
 */
public class HomeSession {

    public static final ZoneId ZONE = ZoneId.systemDefault();

    public final Store store = TestMeltatoApplication.server.store();
    public final Store.User user;
    public final int household;
    public final int savings;
    public HomeActivity home;

    public HomeSession() {
        String email = "ada" + System.nanoTime() + "@example.com";
        store.signUp("Ada Lovelace", email, "engine1843");
        user = store.userByEmail(email);
        int team = store.createTeam(user, "Family", new ArrayList<>()).get("id").getAsInt();
        household = store.createCalendar(user, team, "Household").get("id").getAsInt();
        savings = store.createCalendar(user, team, "Savings").get("id").getAsInt();
        JsonObject token = store.passwordGrant(email, "engine1843");
        new CachePreferences(RuntimeEnvironment.getApplication()).setToken(new Gson().fromJson(token, AuthToken.class));
    }

    /**
     * Starts the app at the launcher and waits until home shows the first calendar with its
     * categories.
     */
    public HomeActivity openHome() throws InterruptedException {
        Intent intent = shadowOf(Robolectric.buildActivity(LauncherActivity.class).setup().get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        CategoryRepository categories = categories();
        waitFor(() -> anyText(home.findViewById(R.id.toolbar), "Household") && categories.getUncategorized() != null);
        return home;
    }

    public static CategoryRepository categories() {
        return new CategoryBottomSheetViewModel().getCategoryRepository();
    }

    /**
     * The add screen as home's FAB opens it for the selected day.
     */
    public OperationActivity addFromFab() {
        HomeActivityBinding binding = DataBindingUtil.findBinding(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        binding.appbar.fab.performClick();
        return next(home, OperationActivity.class);
    }

    /**
     * The edit screen as a tap on the row showing the text opens it.
     */
    public OperationActivity openRow(String text) throws InterruptedException {
        View[] row = new View[1];
        waitFor(() -> (row[0] = rowWith(text)) != null);
        row[0].performClick();
        return next(home, OperationActivity.class);
    }

    public View rowWith(String text) {
        ViewGroup list = home.findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (anyText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Starts the activity the given one asked for, as the system would.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public int addExpense(int calendar, double value, String note, DateTime when, boolean confirmed) {
        Store.Txn body = new Store.Txn();
        body.type = "expense";
        body.value = value;
        body.note = note;
        body.confirmed = confirmed;
        body.timestamp = when.getMillis();
        body.categoryId = -1;
        return store.addTransaction(user, calendar, body, ZONE).get("id").getAsInt();
    }

    public Store.Txn find(String note) {
        synchronized (store) {
            return store.transactions.values().stream().filter(t -> t.ownerId == user.id && note.equals(t.note)).findFirst().orElse(null);
        }
    }

    public static boolean anyText(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText() != null && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (anyText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Requests run on RxJava and OkHttp threads and answer on the main looper, whose clock runs too.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
