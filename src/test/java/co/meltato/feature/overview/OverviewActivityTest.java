/*
 * Drives the category overview end to end under Robolectric. openOverview seeds a new account on
 * the stub server with one month of expenses and income, plus one expense in another month of the
 * same year. It then opens home and clicks through the dashboard to reach the overview. The screen
 * loads asynchronously, so each test waits for a total to appear before checking it. page and
 * stats read whichever page of the paged recycler is first visible, so every check is made against
 * the page on screen. The free and premium cases differ only in how the account is seeded.
 */
package co.meltato.feature.overview;

import static co.meltato.Screens.PASSWORD;
import static co.meltato.Screens.addTransaction;
import static co.meltato.Screens.category;
import static co.meltato.Screens.follow;
import static co.meltato.Screens.layOut;
import static co.meltato.Screens.newEmail;
import static co.meltato.Screens.rowWith;
import static co.meltato.Screens.shows;
import static co.meltato.Screens.store;
import static co.meltato.Screens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.R;
import co.meltato.Screens;
import co.meltato.feature.dashboard.DashboardActivity;
import co.meltato.feature.home.HomeActivity;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import stub.server.Store;

/**
 * The overview by category, opened from home through the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class OverviewActivityTest {

    /**
     * Noon on the first of the current month keeps the seeded days (+0, +1, +2) well away from
     * midnight, so a shift of a few hours still leaves each one on its day and in this month.
     */
    private static final DateTime thisMonth = DateTime.now().withDayOfMonth(1).withTimeAtStartOfDay().plusHours(12);

    @Test
    public void showsTheMonthByCategoryWithNoteGroupsExpenseOrIncome() throws InterruptedException {
        OverviewActivity overview = openOverview(false);

        // Expense first: the month's total, its categories, and a category's note groups.
        RecyclerView stats = stats(overview);
        // 555 is this month's expense total: Food 30 + 20 + 5 plus Housing 500. The 2,000 of
        // income is not part of it.
        waitFor(() -> shows(page(overview), "555"));
        rowWith(stats, "Housing");
        // Clicking a category expands it into its note groups: Groceries (30 + 20) and Bakery (5).
        rowWith(stats, "Food").performClick();
        rowWith(stats, "Groceries");
        rowWith(stats, "Bakery");
        assertFalse(shows(page(overview), "Salary"));

        overview.findViewById(R.id.type_income).performClick();
        // The income total is accepted with or without a grouping separator.
        waitFor(() -> shows(page(overview), "2,000") || shows(page(overview), "2000"));
        // stats is looked up again because the page on screen may be a different view after
        // switching to income.
        rowWith(stats(overview), "Income");
        assertFalse(shows(page(overview), "Housing"));

        // A free account has no yearly view.
        Menu menu = new RoboMenu(overview);
        // A RoboMenu is filled by the activity itself so the test can check which items it adds.
        overview.onCreateOptionsMenu(menu);
        assertNull(menu.findItem(R.id.yearly));
    }

    @Test
    public void aPremiumAccountSwitchesToTheYear() throws InterruptedException {
        OverviewActivity overview = openOverview(true);
        waitFor(() -> shows(page(overview), "555"));

        Menu menu = new RoboMenu(overview);
        overview.onCreateOptionsMenu(menu);
        overview.onOptionsItemSelected(menu.findItem(R.id.yearly));
        // Another month of this year's expense counts in the year.
        waitFor(() -> shows(page(overview), "655"));
        rowWith(stats(overview), "Shopping");
    }

    /** Opens the overview as a user goes there: home, its dashboard, the category breakdown. */
    static OverviewActivity openOverview(boolean premium) throws InterruptedException {
        String email = newEmail("overview");
        Store store = store();
        store.signUp("Ada Lovelace", email, PASSWORD);
        Store.User ada = store.userByEmail(email);
        if (premium) {
            // Plan 2 together with a subscription ending a month from now is the account this test
            // treats as premium. It is set on the stored user before anything is opened.
            ada.planId = 2;
            ada.subscriptionEnd = DateTime.now().plusMonths(1).getMillis();
        }
        int team = store.createTeam(ada, "Family", new ArrayList<>()).get("id").getAsInt();
        int calendar = store.createCalendar(ada, team, "Household").get("id").getAsInt();
        int food = category(team, "Food");
        addTransaction(ada, calendar, "expense", 30, food, "Groceries", thisMonth, true);
        addTransaction(ada, calendar, "expense", 20, food, "Groceries", thisMonth.plusDays(1), true);
        addTransaction(ada, calendar, "expense", 5, food, "Bakery", thisMonth.plusDays(2), true);
        addTransaction(ada, calendar, "expense", 500, category(team, "Housing"), "Rent", thisMonth, true);
        addTransaction(ada, calendar, "income", 2000, category(team, "Income"), "Salary", thisMonth, true);
        // In January this picks February, otherwise January, so the extra expense always falls in
        // this year but never in this month.
        DateTime otherMonth = thisMonth.getMonthOfYear() == 1 ? thisMonth.plusMonths(1) : thisMonth.withMonthOfYear(1);
        addTransaction(ada, calendar, "expense", 100, category(team, "Shopping"), "Shoes", otherMonth, true);

        Screens.storeToken(email);
        HomeActivity home = Screens.openHome();
        shadowOf(home).clickMenuItem(R.id.action_dashboard);
        DashboardActivity dashboard = follow(home, DashboardActivity.class);
        dashboard.findViewById(R.id.category_breakdown).performClick();
        return follow(dashboard, OverviewActivity.class);
    }

    /** The page on screen. */
    static ViewGroup page(OverviewActivity overview) {
        RecyclerView pages = overview.findViewById(R.id.page_recycler);
        layOut(pages);
        // The page shown is the first visible item of the page recycler. layOut runs first so that
        // positions and view holders exist; the assert fails the test if none is bound.
        int position = ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition();
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return (ViewGroup) holder.itemView;
    }

    /**
     * Reads from the current page on every call rather than caching the view.
     */
    static RecyclerView stats(OverviewActivity overview) {
        return page(overview).findViewById(R.id.stats);
    }
}
