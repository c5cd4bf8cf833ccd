/*
 * Follows the overview from Food's Groceries note group to its detail list, reusing the seeded
 * account and navigation of OverviewActivityTest, then checks which transactions are listed and
 * that clicking one starts the edit screen.
 */
package co.meltato.feature.overview;

import static co.meltato.Screens.follow;
import static co.meltato.Screens.rowWith;
import static co.meltato.Screens.shows;
import static co.meltato.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import co.meltato.R;
import co.meltato.feature.operation.OperationActivity;
import co.meltato.feature.overview.detail.OverviewDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From a category's note group in the overview to its transactions, and on to editing one.
 */
@RunWith(RobolectricTestRunner.class)
public class OverviewDetailActivityTest {

    @Test
    public void aNoteGroupListsItsTransactionsAndOpensOneForEditing() throws InterruptedException {
        OverviewActivity overview = OverviewActivityTest.openOverview(false);
        RecyclerView stats = OverviewActivityTest.stats(overview);
        rowWith(stats, "Food").performClick();
        // Groceries only appears as a row after Food has been expanded by the click above.
        rowWith(stats, "Groceries").performClick();
        OverviewDetailActivity detail = follow(overview, OverviewDetailActivity.class);

        RecyclerView list = detail.findViewById(R.id.transaction_recycler);
        rowWith(list, "30");
        waitFor(() -> shows(list, "20"));
        // Only the two Groceries transactions (30 and 20) belong here. The 500 of Rent is in
        // another category and must stay out.
        assertFalse(shows(list, "500"));
        assertEquals(2, list.getAdapter().getItemCount());

        rowWith(list, "30").performClick();
        // Only the intent is checked; the edit screen itself is never created.
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(OperationActivity.class.getName(), edit.getComponent().getClassName());
    }
}
