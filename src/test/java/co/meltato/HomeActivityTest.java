package co.meltato;

import static co.meltato.Screens.PASSWORD;
import static co.meltato.Screens.addTransaction;
import static co.meltato.Screens.newEmail;
import static co.meltato.Screens.store;
import static co.meltato.Screens.storeToken;
import static co.meltato.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.meltato.feature.LauncherActivity;
import co.meltato.feature.home.HomeActivity;
import co.meltato.feature.home.calendar.CalendarDay;
import co.meltato.feature.home.calendar.DayView;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.server.Store;

/**
 * The home screen against the replacement server (jobs 15, 16 and 22): a logged-in user with two
 * calendars sees the first one, its balances and the selected day's transactions, and another
 * calendar's after switching in the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity activity;

    @Before
    public void setUp() {
        // The server outlives a test, so each test has a user of its own.
        String email = newEmail("ada");
        Store store = store();
        store.signUp("Ada Lovelace", email, PASSWORD);
        Store.User ada = store.userByEmail(email);
        int team = store.createTeam(ada, "Family", new ArrayList<>()).get("id").getAsInt();
        int household = store.createCalendar(ada, team, "Household").get("id").getAsInt();
        int savings = store.createCalendar(ada, team, "Savings").get("id").getAsInt();
        DateTime today = DateTime.now().withTimeAtStartOfDay().plusHours(12);
        addTransaction(ada, household, "expense", 42, -1, "", today, true);
        addTransaction(ada, household, "expense", 17, -1, "", today.plusDays(1), true);
        addTransaction(ada, savings, "expense", 73, -1, "", today, true);

        // As LoginActivity leaves it: the token of a password login in the cache preferences.
        storeToken(email);

        // With a token the launcher opens home.
        Intent home = shadowOf(Robolectric.buildActivity(LauncherActivity.class).setup().get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home);
        activity = controller.setup().get();
    }

    @Test
    public void showsTheCalendarItsBalancesAndTheSelectedDaysTransactions() throws InterruptedException {
        waitFor(() -> anyText(activity.findViewById(R.id.toolbar), "Household"));
        waitFor(() -> listShows("42"));
        assertFalse(listShows("17"));
        assertFalse(listShows("73"));

        // Today's tile carries the day's balance from the server.
        waitFor(() -> {
            DayView tile = tile(activity.findViewById(R.id.month), CalendarDay.today());
            return tile != null && tile.getText().toString().contains("42");
        });

        // Picking tomorrow, as a tile tap does, shows tomorrow's transaction instead.
        activity.onDateSelected(CalendarDay.from(DateTime.now().plusDays(1).toDate()));
        waitFor(() -> listShows("17"));
        assertFalse(listShows("42"));
    }

    @Test
    public void switchingCalendarInTheDrawerShowsTheOtherCalendar() throws InterruptedException {
        waitFor(() -> listShows("42"));

        View row = waitForRow(activity.findViewById(R.id.teams), "Savings");
        row.performClick();

        waitFor(() -> anyText(activity.findViewById(R.id.toolbar), "Savings"));
        waitFor(() -> listShows("73"));
        assertFalse(listShows("42"));
    }

    private boolean listShows(String text) {
        return anyText(activity.findViewById(R.id.list), text);
    }

    private View waitForRow(ViewGroup list, String name) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 800, 1600);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (anyText(list.getChildAt(i), name)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static boolean anyText(View view, String text) {
        for (TextView textView : textViews(view, new ArrayList<>())) {
            if (textView.getVisibility() == View.VISIBLE && textView.getText() != null
                    && textView.getText().toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static List<TextView> textViews(View view, List<TextView> found) {
        if (view instanceof TextView && !(view instanceof DayView)) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static DayView tile(View view, CalendarDay day) {
        if (view instanceof DayView) {
            return ((DayView) view).getDate().equals(day) ? (DayView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DayView tile = tile(((ViewGroup) view).getChildAt(i), day);
                if (tile != null) return tile;
            }
        }
        return null;
    }
}
