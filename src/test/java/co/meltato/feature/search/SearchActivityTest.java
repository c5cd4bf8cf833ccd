/*
 * Seeds a new account with 26 expenses and opens search from the home menu. There are 25 named
 * "Coffee n", one per past day, plus "Rent" today. The tests then type into the query field and
 * wait on the adapter's count. This checks paging of 20 at a time, the cancel action, and that a
 * one-letter query is not sent. @Before sets up a fresh account and screen for each test.
 */
package co.meltato.feature.search;

import static co.meltato.Screens.PASSWORD;
import static co.meltato.Screens.addTransaction;
import static co.meltato.Screens.follow;
import static co.meltato.Screens.layOut;
import static co.meltato.Screens.newEmail;
import static co.meltato.Screens.rowWith;
import static co.meltato.Screens.store;
import static co.meltato.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.meltato.R;
import co.meltato.Screens;
import co.meltato.feature.home.HomeActivity;
import co.meltato.feature.operation.OperationActivity;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.Store;

/**
 * Searching the current calendar's transactions, opened from the home menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchActivity search;

    @Before
    public void openFromHome() throws InterruptedException {
        String email = newEmail("search");
        Store store = store();
        store.signUp("Ada Lovelace", email, PASSWORD);
        Store.User ada = store.userByEmail(email);
        int team = store.createTeam(ada, "Family", new ArrayList<>()).get("id").getAsInt();
        int calendar = store.createCalendar(ada, team, "Household").get("id").getAsInt();
        // Noon today, so stepping back whole days never crosses a date boundary.
        DateTime day = DateTime.now().withTimeAtStartOfDay().plusHours(12);
        // A paid plan only while seeding: the free one adds 10 transactions a day.
        ada.planId = 2;
        for (int i = 1; i <= 25; i++) {
            // Amounts run from 101 to 125. Coffee 1 (101) is one day old and the newest coffee;
            // Coffee 25 (125) is the oldest. -1 is passed as the category.
            addTransaction(ada, calendar, "expense", 100 + i, -1, "Coffee " + i, day.minusDays(i), true);
        }
        addTransaction(ada, calendar, "expense", 900, -1, "Rent", day, true);
        // The plan goes back to free before any screen opens, so search runs as a free account.
        ada.planId = Store.FREE_PLAN;

        Screens.storeToken(email);
        HomeActivity home = Screens.openHome();
        shadowOf(home).clickMenuItem(R.id.action_search);
        search = follow(home, SearchActivity.class);
    }

    @Test
    public void findsLoadsMoreClearsAndOpensAResult() throws InterruptedException {
        RecyclerView list = search.binding.transactionRecycler;
        search.binding.query.setText("coffee");
        // The newest 20 first, then the rest once the end of the list is reached.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        layOut(list);
        // The list scrolls to the last loaded row, then far past it, so the end of the list is
        // reached and the next page is asked for: 20 + 5 = 25.
        list.scrollToPosition(19);
        list.scrollBy(0, 10_000);
        waitFor(() -> list.getAdapter().getItemCount() == 25);

        // 101 is Coffee 1, among the first page.
        rowWith(list, "101").performClick();
        Intent edit = shadowOf(search).getNextStartedActivity();
        assertEquals(OperationActivity.class.getName(), edit.getComponent().getClassName());

        search.binding.cancelAction.performClick();
        // Cancel must empty both the results and the query text.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("", search.binding.query.getText().toString());

        // The same query typed again starts over from the newest 20.
        search.binding.query.setText("coffee");
        waitFor(() -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void aOneLetterQueryIsNotSent() throws InterruptedException {
        RecyclerView list = search.binding.transactionRecycler;
        search.binding.query.setText("r");
        // A fixed 1.5 seconds of real time is waited through waitFor, so background work has a
        // chance to run before asserting that nothing came back.
        long until = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(0, list.getAdapter().getItemCount());
        // The screen stays in its initial state.
        assertEquals(View.VISIBLE, ((View) search.binding.image.getParent()).getVisibility());

        search.binding.query.setText("re");
        // "re" matches only "Rent", since no "Coffee n" contains it, so exactly one result is
        // expected.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The progress indicator must be hidden once the result has arrived.
        waitFor(() -> search.binding.progress.getVisibility() != View.VISIBLE);
    }
}
