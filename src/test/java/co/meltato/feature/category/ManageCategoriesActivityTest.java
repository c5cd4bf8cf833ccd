/*
 * Drives the category-management flow end to end under Robolectric against the stub server's
 * Store. Setup signs up a user of its own, gives them a team and one calendar, logs in through
 * LoginViewModel, and loads the account through BillingViewModel until a selected calendar exists.
 * The test opens OperationActivity for a new transaction on that calendar and taps through the
 * category sheet to its manage button. It then checks the started intent, builds
 * ManageCategoriesActivity from that intent, and replays a raw touch drag on a row handle. Screen
 * is the listener both view models report to, and only its home flag is read.
 */
package co.meltato.feature.category;

import static co.meltato.Screens.PASSWORD;
import static co.meltato.Screens.idle;
import static co.meltato.Screens.newEmail;
import static co.meltato.Screens.store;
import static co.meltato.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.meltato.R;
import co.meltato.component.billing.Purchase;
import co.meltato.feature.authentication.login.LoginViewModel;
import co.meltato.feature.common.billing.BillingViewModel;
import co.meltato.feature.common.error.RequestErrorListener;
import co.meltato.feature.operation.OperationActivity;
import co.meltato.model.calendar.Calendar;
import co.meltato.model.operation.Transaction;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.Store;

/**
 * Against the replacement server: the category sheet of the add screen opens
 * ManageCategoriesActivity, which lists the team's categories, and dragging a row's handle reorders
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageCategoriesActivityTest {

    /**
     * Set by setup. The test needs the application to build intents, and it needs the selected
     * calendar's id for the new Transaction.
     */
    private Application app;
    private Calendar calendar;

    @Before
    public void logInWithACalendar() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        Store store = store();
        String email = newEmail("sorter");
        store.signUp("Ada Lovelace", email, PASSWORD);
        Store.User me = store.userByEmail(email);
        // createTeam answers with a JSON object, and its id is what createCalendar needs to put
        // the calendar in the team.
        int teamId = store.createTeam(me, "Home", new ArrayList<>()).get("id").getAsInt();
        store.createCalendar(me, teamId, "Wallet");

        // One Screen serves as both the login listener and the request-error listener.
        // onNavigateToHome sets home, which waitFor polls.
        Screen screen = new Screen();
        LoginViewModel login = new LoginViewModel(screen, screen);
        login.afterEmailChanged(new SpannableStringBuilder(email));
        login.afterPasswordChanged(new SpannableStringBuilder(PASSWORD));
        login.login();
        waitFor(() -> screen.home);

        // The two billing callbacks are overridden as no-ops, because only loadAccount and the
        // calendar repository it fills are used.
        BillingViewModel account = new BillingViewModel(app, screen) {
            @Override public void onProductPurchased(Purchase purchase) { }
            @Override public void onBillingError(int billingError) { }
        };
        account.loadAccount();
        // The account loads asynchronously, so the selected calendar is polled rather than read at
        // once. The test's Transaction is created on that calendar.
        waitFor(() -> account.calendarRepository.getSelectedCalendar() != null);
        calendar = account.calendarRepository.getSelectedCalendar();
    }

    @Test
    public void theCategorySheetOpensTheListAndAHandleDragMovesACategory() throws InterruptedException {
        // Transaction(0, now, calendarId) describes an unsaved entry dated now. The click that
        // opens the category sheet goes to the icon's parent row.
        OperationActivity operation = Robolectric.buildActivity(OperationActivity.class,
                OperationActivity.getLaunchIntent(app, new Transaction(0, DateTime.now(), calendar.id))).setup().get();
        ((View) operation.findViewById(R.id.category_icon).getParent()).performClick();
        // Idling the looper and then executing pending transactions ensures the sheet fragment and
        // its view exist before they are searched.
        idle();
        operation.getSupportFragmentManager().executePendingTransactions();
        // The sheet is found by content rather than by tag. Every fragment whose view holds the
        // manage_categories button is checked, and the last match wins.
        View manage = null;
        for (androidx.fragment.app.Fragment f : operation.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.manage_categories) != null) {
                manage = f.getView().findViewById(R.id.manage_categories);
            }
        }
        manage.performClick();
        // Under Robolectric the click only records the start request, so the activity below is
        // built from that same intent.
        Intent started = shadowOf(operation).getNextStartedActivity();
        assertEquals(ManageCategoriesActivity.class.getName(), started.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, so its list and adapter are
        // attached.
        ManageCategoriesActivity activity = Robolectric.buildActivity(ManageCategoriesActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        CategoryListAdapter adapter = (CategoryListAdapter) list.getAdapter();
        // The server's list without the system categories.
        waitFor(() -> adapter.getItemCount() == 7 && list.getChildCount() > 2);
        // The wait above also needs at least three laid-out children, so the first two rows have
        // real bounds to drag between. A missing Uncategorized shows that system categories were
        // filtered out.
        List<String> before = names(adapter);
        assertFalse(before.contains("Uncategorized"));

        // Drag the first row's handle down past the second row.
        View firstRow = list.getChildAt(0);
        View handle = firstRow.findViewById(R.id.move_icon);
        // x is the handle's left offset within its parent plus half its width, and y is the middle
        // of the first row.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = firstRow.getTop() + firstRow.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // There are ten moves, 16 ms apart, each adding 0.15 of a row height. After step 10 the
        // finger is 1.5 rows below the start, past the middle of the second row. Idling after each
        // move lets the drag helper process it.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x,
                    y + step * firstRow.getHeight() * 0.15f, 0));
            idle();
        }
        // ACTION_UP lands at the same 1.5-row offset 200 ms after the down, ending the drag where
        // the last move left it.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x,
                y + 1.5f * firstRow.getHeight(), 0));
        idle();

        List<String> after = names(adapter);
        // Only the first two names trade places, and everything from index 2 on must keep its
        // order.
        assertEquals(before.get(0), after.get(1));
        assertEquals(before.get(1), after.get(0));
        assertEquals(before.subList(2, before.size()), after.subList(2, after.size()));
    }

    /**
     * Names are read from the adapter's own category list rather than from views, so rows that are
     * not laid out still count.
     */
    private static List<String> names(CategoryListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (co.meltato.model.category.Category c : adapter.getCategories()) {
            names.add(c.name);
        }
        return names;
    }

    /**
     * A minimal listener. Every callback is a no-op except that request failures are printed, so a
     * failed call shows in the test log while waitFor times out.
     */
    private static class Screen implements LoginViewModel.LoginListener, RequestErrorListener {
        boolean home;

        @Override public void onForgotPassword(String email) { }
        @Override public void onAuthenticationStarted() { }
        @Override public void onAuthenticationFailed() { }
        @Override public void onNavigateToHome() { home = true; }
        @Override public void onEmailError() { }
        @Override public void onPasswordError() { }
        @Override public void onClearErrors() { }
        @Override public void handleRequestError(Throwable e, View.OnClickListener retry) { e.printStackTrace(); }
        @Override public void handleRequestError(Throwable e) { e.printStackTrace(); }
        @Override public void handleRequestError(String message) { }
        @Override public void handleRequestError(int message) { }
    }
}
