/*
 * Checks the two plan-related sheets home shows: one for a paid plan that has run out, and one for
 * passing the daily transaction limit. For the expired case, the Store's user record is edited
 * after login and before home opens. expiredSheet then waits for the latest dialog that carries
 * the mark button. Each expired-plan test takes one of the sheet's two paths, keeping the calendar
 * or renewing. The limit test raises the day's count in GeneralPreferences and finds the floating
 * button by searching the view tree.
 */
package co.meltato.feature.home;

import static co.meltato.Screens.follow;
import static co.meltato.Screens.idle;
import static co.meltato.Screens.logIn;
import static co.meltato.Screens.openHome;
import static co.meltato.Screens.store;
import static co.meltato.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import co.meltato.R;
import co.meltato.feature.billing.plans.PlansActivity;
import co.meltato.feature.billing.subscriptions.SubscriptionsActivity;
import co.meltato.storage.preference.GeneralPreferences;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Store;

/**
 * The plan's sheets on home, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePlanSheetsTest {

    /** A user whose paid plan ended yesterday. */
    private static String logInExpired(String name) {
        // The plan fields are changed on the Store directly, so they apply when home next loads
        // the account. subscriptionEnd is in milliseconds, and 24 × 3600 × 1000 = 86,400,000 puts
        // it one day before now.
        String email = logIn(name);
        Store.User user = store().userByEmail(email);
        user.planId = 2;
        user.subscriptionEnd = System.currentTimeMillis() - 24L * 3600 * 1000;
        return email;
    }

    private static Dialog expiredSheet() throws InterruptedException {
        // Only a showing dialog whose content has the mark button counts, so a dialog shown
        // earlier is not mistaken for the sheet.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.mark) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void anExpiredPlanKeepsTheCalendarAsTheDefault() throws Exception {
        String email = logInExpired("keep");
        HomeActivity home = openHome();
        Dialog sheet = expiredSheet();

        sheet.findViewById(R.id.mark).performClick();

        // Keeping the calendar dismisses the sheet at once. The Store must then hold a default
        // calendar named Household in a team the user owns, and no other screen may be started.
        assertFalse(sheet.isShowing());
        int owner = store().userByEmail(email).id;
        waitFor(() -> store().calendars.values().stream()
                .anyMatch(c -> c.isDefault && store().teams.get(c.teamId).ownerId == owner && "Household".equals(c.name)));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void anExpiredPlanIsRenewedThroughItsSubscriptions() throws Exception {
        logInExpired("renew");
        HomeActivity home = openHome();

        expiredSheet().findViewById(R.id.renew).performClick();

        // Renewing opens the subscriptions screen, which must be titled Premium.
        SubscriptionsActivity subscriptions = follow(home, SubscriptionsActivity.class);
        assertEquals("Premium", subscriptions.getTitle().toString());
    }

    @Test
    public void pastTheDailyLimitTheSheetLeadsToThePlans() throws Exception {
        logIn("limit");
        HomeActivity home = openHome();
        GeneralPreferences preferences = new GeneralPreferences(RuntimeEnvironment.getApplication());
        // The limit of 10 arrives with the account, so the wait makes sure it is set before the
        // count is raised to meet it.
        waitFor(() -> preferences.getMaxTransactionCount() == 10);
        // Ten transactions added today, counted as TransactionRepository counts them.
        for (int i = 0; i < 10; i++) {
            preferences.incrementTransactionCount();
        }
        idle();

        // With the count at the limit, the floating button starts no activity and shows
        // BlockTransactionsBottomSheet instead.
        fab(home.getWindow().getDecorView()).performClick();
        idle();

        assertNull(shadowOf(home).getNextStartedActivity());
        Fragment sheet = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BlockTransactionsBottomSheet).findFirst().orElse(null);
        assertTrue(sheet != null && sheet.isAdded());
        // The sheet's subscibe button, spelled as in its layout, must lead to the plans screen.
        sheet.getView().findViewById(R.id.subscibe).performClick();
        follow(home, PlansActivity.class);
    }

    /**
     * Searches the view tree depth-first and returns the first FloatingActionButton in child
     * order, or null if there is none.
     */
    private static View fab(View view) {
        if (view instanceof FloatingActionButton) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = fab(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
