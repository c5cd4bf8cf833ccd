/*
 * Tests the home list's swipe actions and the resending of entries saved while the server was
 * down, each on a fresh HomeSession built over the stub Store. Swipes are not replayed as touches.
 * Instead, swipe finds the list's ItemTouchHelper, reads its private callback by reflection,
 * checks that the row allows the direction, and calls onSwiped itself. Network loss is simulated
 * in two ways: by clearing the active network in ConnectivityManager, and by stopping the stub
 * server, which a finally block restarts.
 */
package co.meltato.feature.home;

import static co.meltato.Screens.idle;
import static co.meltato.Screens.shows;
import static co.meltato.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.HomeSession;
import co.meltato.R;
import co.meltato.TestMeltatoApplication;
import co.meltato.databinding.OperationActivityBinding;
import co.meltato.feature.operation.OperationActivity;

import java.lang.reflect.Field;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home list's swipes and the background sync of what was saved while the server could not be
 * reached, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTransactionsTest {

    private HomeSession session;

    @Before
    public void setUp() {
        session = new HomeSession();
    }

    @Test
    public void swipingAPlannedTransactionToTheStartConfirmsIt() throws Exception {
        // The last argument, false, leaves the expense unconfirmed, and a START swipe must then
        // confirm it on the server.
        int id = session.addExpense(session.household, 15, "Taxi", DateTime.now().withTimeAtStartOfDay().plusHours(9), false);
        session.openHome();

        swipe("Taxi", ItemTouchHelper.START);

        waitFor(() -> session.store.transactions.get(id).confirmed);
    }

    @Test
    public void aSyncedTransactionIsNotDeletedBySwipingOffline() throws Exception {
        int id = session.addExpense(session.household, 15, "Bus", DateTime.now().withTimeAtStartOfDay().plusHours(9), true);
        session.openHome();
        waitFor(() -> session.rowWith("Bus") != null);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the END swipe must be refused. The row and the server record
        // stay, and the offline error text appears.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        swipe("Bus", ItemTouchHelper.END);
        idle();

        assertNotNull(session.rowWith("Bus"));
        assertTrue(session.store.transactions.containsKey(id));
        assertTrue(shows(session.home.getWindow().getDecorView(),
                session.home.getString(R.string.error_cannot_perform_offline)));
    }

    @Test
    public void whatWasSavedWhileTheServerWasUnreachableIsSentWhenTheNetworkComesBack() throws Exception {
        session.openHome();
        // Stopping the server makes the save fail after the entry is stored locally. The finally
        // block restarts the server even when an assertion fails, so later tests still have one.
        TestMeltatoApplication.server.stop();
        try {
            OperationActivity screen = session.addFromFab();
            OperationActivityBinding binding = DataBindingUtil.findBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
            binding.valueInput.getEditText().setText("-3");
            binding.noteInput.getEditText().setText("Offline tea");
            binding.fab.performClick();
            waitFor(() -> session.rowWith("Offline tea") != null);
            // The request has failed: the row stays marked unsynced.
            Thread.sleep(500);
            idle();
            assertEquals(View.VISIBLE, session.rowWith("Offline tea").findViewById(R.id.unsynced).getVisibility());
        } finally {
            TestMeltatoApplication.server.start();
        }

        // The system announces the network; the sync job runs and home reloads after it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The entry must reach the Store in the household calendar, and then the row's unsynced
        // marker must clear.
        waitFor(() -> session.find("Offline tea") != null);
        assertEquals(session.household, session.find("Offline tea").calendarId);
        waitFor(() -> session.rowWith("Offline tea") != null
                && session.rowWith("Offline tea").findViewById(R.id.unsynced).getVisibility() != View.VISIBLE);
    }

    /**
     * Ends a swipe of the row as the list's touch helper does when the finger leaves it.
     */
    private void swipe(String text, int direction) throws Exception {
        // A one-element array lets the lambda keep the row it found, since a lambda cannot assign
        // a local variable.
        View[] row = new View[1];
        waitFor(() -> (row[0] = session.rowWith(text)) != null);
        RecyclerView list = session.home.findViewById(R.id.list);
        ItemTouchHelper helper = null;
        // Of the list's decorations, the ItemTouchHelper one is kept. If there are several, the
        // last one wins.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) list.getItemDecorationAt(i);
            }
        }
        // mCallback is private in ItemTouchHelper, so reflection is used to reach the callback the
        // list uses.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row[0]);
        ItemTouchHelper.Callback swipes = (ItemTouchHelper.Callback) callback.get(helper);
        // Movement flags keep one byte per action state, with the swipe directions in bits 8 to
        // 15. Shifting by 8 and masking with START (16) or END (32) tests one direction. For a row
        // allowing only END, 32 << 8 is set, so START gives 0 and the assertion fails.
        assertTrue((swipes.getMovementFlags(list, holder) >> 8 & direction) != 0);
        // onSwiped is called directly, as the helper does once a swipe completes, so no touch or
        // animation is needed.
        swipes.onSwiped(holder, direction);
    }
}
