/*
 * Exercises the add and edit screen, OperationActivity, against the test server. Before each test
 * a fresh user with a team and a calendar is put straight into the store, logged in through
 * LoginViewModel, and the account is loaded through a BillingViewModel until a selected calendar
 * and the uncategorized category are available. The first test fills the form for a new
 * transaction and finds the result in the store by its note. The second puts an existing
 * transaction in the store, removes the active network through Robolectric's connectivity shadow,
 * and checks that the screen neither offers nor performs a change. The fields set up here are read
 * by both tests.
 */
package co.meltato;

import static co.meltato.Screens.PASSWORD;
import static co.meltato.Screens.findText;
import static co.meltato.Screens.idle;
import static co.meltato.Screens.newEmail;
import static co.meltato.Screens.store;
import static co.meltato.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import co.meltato.component.billing.Purchase;
import co.meltato.databinding.OperationActivityBinding;
import co.meltato.feature.authentication.login.LoginViewModel;
import co.meltato.feature.common.billing.BillingViewModel;
import co.meltato.feature.common.error.RequestErrorListener;
import co.meltato.feature.operation.OperationActivity;
import co.meltato.feature.operation.category.CategoryBottomSheetViewModel;
import co.meltato.model.calendar.Calendar;
import co.meltato.model.operation.Transaction;
import co.meltato.storage.repository.category.CategoryRepository;

import java.time.ZoneId;
import java.util.ArrayList;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.Store;

/**
 * The add and edit screen against the replacement server, with a user logged in as LoginActivity
 * does it and the account loaded as the home screen loads it.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationActivityTest {

    private Application app;
    private Store store;
    /**
     * The signed-up user; store calls made on the user's behalf, such as addTransaction, take this
     * value.
     */
    private Store.User me;
    private Calendar calendar;
    /**
     * Set from the category sheet's view model; the wait in setup ends only once it returns an
     * uncategorized category, which the offline test assigns.
     */
    private CategoryRepository categories;

    /**
     * newEmail adds System.nanoTime to the address, so each run signs up a user the long-lived
     * server has not seen.
     */
    @Before
    public void logInWithACalendar() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        store = store();
        String email = newEmail("ada");
        store.signUp("Ada Lovelace", email, PASSWORD);
        me = store.userByEmail(email);
        // createTeam answers with a JSON object whose id the calendar is then created under; the
        // team starts with an empty member list.
        int teamId = store.createTeam(me, "Home", new ArrayList<>()).get("id").getAsInt();
        store.createCalendar(me, teamId, "Wallet");

        Screen screen = new Screen();
        LoginViewModel login = new LoginViewModel(screen, screen);
        login.afterEmailChanged(new SpannableStringBuilder(email));
        login.afterPasswordChanged(new SpannableStringBuilder(PASSWORD));
        login.login();
        // waitFor fails with "timed out" if home is not reached within twenty seconds.
        waitFor(() -> screen.home);

        // Subclassed with empty purchase callbacks, since only its account loading is used here.
        BillingViewModel account = new BillingViewModel(app, screen) {
            @Override public void onProductPurchased(Purchase purchase) { }
            @Override public void onBillingError(int billingError) { }
        };
        account.loadAccount();
        categories = new CategoryBottomSheetViewModel().getCategoryRepository();
        // Waits for both values, since the tests need the selected calendar's id and the
        // uncategorized category.
        waitFor(() -> account.calendarRepository.getSelectedCalendar() != null && categories.getUncategorized() != null);
        calendar = account.calendarRepository.getSelectedCalendar();
    }

    @Test
    public void aNewExpenseWithValueAndNoteIsCreatedOnTheServer() throws InterruptedException {
        // As the home screen starts it for a day: a new transaction with no id.
        DateTime day = DateTime.now().minusDays(1);
        // A Transaction with id 0 opens the screen as for a new entry; setup() takes the activity
        // through create, start and resume.
        OperationActivity activity = Robolectric.buildActivity(OperationActivity.class,
                OperationActivity.getLaunchIntent(app, new Transaction(0, day, calendar.id))).setup().get();
        // contentOf gives the layout's root view, which is where DataBindingUtil keeps the
        // binding.
        OperationActivityBinding binding = DataBindingUtil.findBinding(contentOf(activity));

        // Typed as -12.5 but stored as value 12.5 with type expense, so the sign chooses the type
        // and the magnitude is sent.
        binding.valueInput.getEditText().setText("-12.5");
        binding.noteInput.getEditText().setText("Coffee");
        binding.fab.performClick();

        // isFinishing shows the screen closed after the save, and the note lookup shows the server
        // has the new entry.
        waitFor(() -> activity.isFinishing() && find("Coffee") != null);
        Store.Txn saved = find("Coffee");
        assertEquals(12.5, saved.value, 0.001);
        assertEquals("expense", saved.type);
        assertEquals(calendar.id, saved.calendarId);
        // Compares start of day rather than the exact instant, so only the chosen day, yesterday,
        // has to survive the round trip.
        assertEquals(day.withTimeAtStartOfDay().getMillis(), new DateTime(saved.timestamp).withTimeAtStartOfDay().getMillis());
        // RESULT_OK is what tells the screen that started this one that a save happened.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aSyncedTransactionCannotBeEditedOffline() throws InterruptedException {
        Store.Txn body = new Store.Txn();
        body.value = 7;
        body.note = "Bus";
        body.timestamp = DateTime.now().withMillisOfSecond(0).getMillis();
        // Added straight into the store, so the transaction already has a server id and counts as
        // synced.
        int id = store.addTransaction(me, calendar.id, body, ZoneId.of("UTC")).get("id").getAsInt();
        // Mirrors the stored entry's id, time, value, note and category, as the screen would
        // receive an existing transaction.
        Transaction transaction = new Transaction(id, new DateTime(body.timestamp), calendar.id);
        transaction.value = 7;
        transaction.note = "Bus";
        transaction.category = categories.getUncategorized();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity manager report the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        OperationActivity activity = Robolectric.buildActivity(OperationActivity.class,
                OperationActivity.getLaunchIntent(app, transaction)).setup().get();
        OperationActivityBinding binding = DataBindingUtil.findBinding(contentOf(activity));
        // Runs the posted work, so the binding has applied visibility and enabled state before the
        // checks.
        idle();

        // The screen offers no save and no input; a save that gets through is refused.
        assertEquals(View.GONE, binding.fab.getVisibility());
        EditText value = binding.valueInput.getEditText();
        assertFalse(value.isEnabled());
        // Text is set on the disabled field and the hidden button is clicked anyway, to reach the
        // save path the screen does not offer.
        value.setText("-70");
        binding.fab.performClick();
        idle();

        // findText only looks at visible views, so the offline message must actually be on screen.
        assertNotNull(findText(activity.getWindow().getDecorView(), app.getString(R.string.error_cannot_perform_offline)));
        assertFalse(activity.isFinishing());
        // The stored value is still 7, so -70 never reached the server.
        assertEquals(7, store.transactions.get(id).value, 0.001);
    }

    /**
     * Reads the store's map under the store's lock while requests may be served on other threads;
     * returns a transaction whose note equals the given one, or null, so waitFor can poll it.
     */
    private Store.Txn find(String note) {
        synchronized (store) {
            return store.transactions.values().stream().filter(t -> note.equals(t.note)).findFirst().orElse(null);
        }
    }

    /**
     * The first child of android.R.id.content is the root of the layout the activity set.
     */
    private static View contentOf(OperationActivity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Only home is waited on; request errors print their stack traces so a failed setup still
     * shows in the output.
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
