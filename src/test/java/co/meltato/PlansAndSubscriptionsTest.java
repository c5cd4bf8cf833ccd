/*
 * Drives the billing screens for a fresh logged-in user on the free plan. Robolectric does not
 * launch started activities, so each screen is built from the intent the previous one recorded:
 * home is opened from the launcher, the premium entry leads to the plans list, and the first plan
 * leads to its subscriptions. After subscribe is clicked, the test checks the snackbar message and
 * that the store recorded no purchase and kept the free plan. A second test builds the
 * force-update screen on its own and checks the intent it starts.
 */
package co.meltato;

import static co.meltato.Screens.layOut;
import static co.meltato.Screens.store;
import static co.meltato.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.meltato.feature.billing.plans.PlansActivity;
import co.meltato.feature.billing.subscriptions.SubscriptionsActivity;
import co.meltato.feature.home.HomeActivity;
import co.meltato.feature.update.ForceUpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.Store;

/**
 * Against the replacement server: the plans screen, opened from home, lists the server's plans, and
 * subscribing through the subscriptions screen fails in the store, so nothing is bought. The
 * force-update screen sends the user to the store.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansAndSubscriptionsTest {

    @Test
    public void plansAreListedAndSubscribingMakesNoPurchase() throws InterruptedException {
        Store store = store();
        // logIn signs up a user with a team and a calendar and stores the token, so the launcher
        // goes to home instead of landing.
        String email = Screens.logIn("plans");

        // Home's drawer offers the plans to a free account.
        HomeActivity home = Screens.openHome();
        home.findViewById(R.id.premium).performClick();
        PlansActivity plans = Screens.follow(home, PlansActivity.class);
        RecyclerView plansList = plans.findViewById(R.id.list);
        // The free plan has nothing to buy, so only the paid ones are listed.
        waitFor(() -> plansList.getAdapter().getItemCount() == 2);
        // Without a layout pass at 800 by 1600 the list has no child rows, and getChildAt would
        // return null.
        layOut(plansList);
        assertEquals("Premium", ((TextView) plansList.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Business", ((TextView) plansList.getChildAt(1).findViewById(R.id.name)).getText().toString());

        // The click only records the intent, so the subscriptions screen is built from it below.
        plansList.getChildAt(0).performClick();
        Intent intent = shadowOf(plans).getNextStartedActivity();
        assertEquals(SubscriptionsActivity.class.getName(), intent.getComponent().getClassName());

        SubscriptionsActivity subscriptions = Robolectric.buildActivity(SubscriptionsActivity.class, intent).setup().get();
        // Runs the work the new screen posted before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView subscriptionsList = subscriptions.findViewById(R.id.list);
        layOut(subscriptionsList);
        // The plan on top, then its monthly and yearly subscriptions.
        assertEquals(3, subscriptionsList.getAdapter().getItemCount());
        // Child 1 is the first subscription under the plan header.
        subscriptionsList.getChildAt(1).findViewById(R.id.subscribe).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The message is found by the snackbar's own text view id anywhere under the window's
        // decor view.
        TextView snackbar = findSnackbarText(subscriptions.getWindow().getDecorView());
        assertEquals(subscriptions.getString(R.string.error_billing_purchase), snackbar.getText().toString());
        // No purchase and the free plan still set confirm that the failed purchase changed nothing
        // on the server.
        assertTrue(store.purchases.isEmpty());
        assertEquals(Store.FREE_PLAN, store.userByEmail(email).planId);
    }

    @Test
    public void forceUpdateOpensTheStoreEntry() {
        // Built without an intent; the screen needs no extras to show its update button.
        ForceUpdateActivity update = Robolectric.buildActivity(ForceUpdateActivity.class).setup().get();

        update.findViewById(R.id.update).performClick();

        // The started intent's data is the store page, and isFinishing shows the screen closes
        // behind it.
        assertEquals("market://details?id=co.meltato", shadowOf(update).getNextStartedActivity().getDataString());
        assertTrue(update.isFinishing());
    }

    /**
     * Depth-first search that returns the first view with the snackbar text id, or null; unlike
     * Screens.findText it ignores visibility and content.
     */
    private static TextView findSnackbarText(View view) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findSnackbarText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
