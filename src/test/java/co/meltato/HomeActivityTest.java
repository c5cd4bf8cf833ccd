package co.meltato;

import static co.meltato.Screens.PASSWORD;
import static co.meltato.Screens.addTransaction;
import static co.meltato.Screens.newEmail;
import static co.meltato.Screens.rowWith;
import static co.meltato.Screens.shows;
import static co.meltato.Screens.store;
import static co.meltato.Screens.storeToken;
import static co.meltato.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import co.meltato.feature.LauncherActivity;
import co.meltato.feature.home.HomeActivity;
import co.meltato.feature.home.calendar.CalendarDay;
import co.meltato.feature.home.calendar.DayView;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.server.Store;

/**
 * The home screen against the replacement server: a logged-in user with two calendars sees the
 * first one, its balances and the selected day's transactions, and another calendar's after
 * switching in the drawer.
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
        waitFor(() -> shows(activity.findViewById(R.id.toolbar), "Household"));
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

        View row = rowWith(activity.findViewById(R.id.teams), "Savings");
        row.performClick();

        waitFor(() -> shows(activity.findViewById(R.id.toolbar), "Savings"));
        waitFor(() -> listShows("73"));
        assertFalse(listShows("42"));
    }

    private boolean listShows(String text) {
        return shows(activity.findViewById(R.id.list), text);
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
