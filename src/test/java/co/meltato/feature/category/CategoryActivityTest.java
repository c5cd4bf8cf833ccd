/*
 * Exercises the category editor against the in-process server. Setup signs up a user, creates the
 * team "Home" and the calendar "Wallet", and logs in through LoginViewModel with a listener that
 * only records the move to home. It then loads the account through BillingViewModel until a
 * calendar is selected. Tests open ManageCategoriesActivity, take the intent it starts for a
 * result, and build CategoryActivity from that intent. They drive its bound views and check the
 * store's categories, then feed the result back to the list and check its names. Helpers read the
 * server, the app's repository and its Room database, so that a deletion can be followed through
 * each layer.
 */
package co.meltato.feature.category;

import static co.meltato.Screens.PASSWORD;
import static co.meltato.Screens.findText;
import static co.meltato.Screens.idle;
import static co.meltato.Screens.newEmail;
import static co.meltato.Screens.store;
import static co.meltato.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import co.meltato.R;
import co.meltato.Screens;
import co.meltato.component.billing.Purchase;
import co.meltato.databinding.CategoryActivityBinding;
import co.meltato.feature.authentication.login.LoginViewModel;
import co.meltato.feature.category.add.CategoryActivity;
import co.meltato.feature.category.add.icon.IconAdapter;
import co.meltato.feature.category.add.icon.IconUiModel;
import co.meltato.feature.common.billing.BillingViewModel;
import co.meltato.feature.common.error.RequestErrorListener;
import co.meltato.feature.home.HomeActivity;
import co.meltato.feature.overview.detail.OverviewDetailViewModel;
import co.meltato.model.calendar.Calendar;
import co.meltato.model.category.Category;
import co.meltato.model.operation.Transaction;
import co.meltato.storage.database.Database;
import co.meltato.storage.database.entity.transaction.StoredTransaction;
import co.meltato.storage.repository.transaction.TransactionRepository;

import io.reactivex.schedulers.Schedulers;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Store;

/**
 * Against the replacement server: CategoryActivity, opened from ManageCategoriesActivity, creates,
 * edits and deletes a category; a blank name, a missing colour and an unavailable palette are
 * reported.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /**
     * This state is filled again by logInWithACalendar before each test: the shared store, the
     * signed-up user, the team whose categories the tests read, and the calendar the app selected.
     */
    private Application app;
    private Store store;
    private Store.User me;
    private int teamId;
    private Calendar calendar;

    @Before
    public void logInWithACalendar() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        store = store();
        String email = newEmail("painter");
        store.signUp("Ada Lovelace", email, PASSWORD);
        me = store.userByEmail(email);
        // The team id comes from the JSON that createTeam returns. Every category lookup below
        // filters by it, so categories of teams that other tests made in the same store are
        // ignored. The tests expect a new team to come with categories such as Food and one
        // flagged other.
        teamId = store.createTeam(me, "Home", new ArrayList<>()).get("id").getAsInt();
        store.createCalendar(me, teamId, "Wallet");

        // Logging in through the view model starts no activity. The Screen listener sets home on
        // success, which waitFor polls.
        Screen screen = new Screen();
        LoginViewModel login = new LoginViewModel(screen, screen);
        login.afterEmailChanged(new SpannableStringBuilder(email));
        login.afterPasswordChanged(new SpannableStringBuilder(PASSWORD));
        login.login();
        waitFor(() -> screen.home);

        // The anonymous subclass stubs the two purchase callbacks. loadAccount must leave a
        // selected calendar, whose id is needed later to add a server transaction and to read the
        // app's stored rows.
        BillingViewModel account = new BillingViewModel(app, screen) {
            @Override public void onProductPurchased(Purchase purchase) { }
            @Override public void onBillingError(int billingError) { }
        };
        account.loadAccount();
        waitFor(() -> account.calendarRepository.getSelectedCalendar() != null);
        calendar = account.calendarRepository.getSelectedCalendar();
    }

    @Test
    public void aNewCategoryWithNameColourAndIconIsCreatedAndListed() throws InterruptedException {
        ManageCategoriesActivity list = openList();
        assertTrue(shadowOf(list).clickMenuItem(R.id.action_add));
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class, request.intent).setup().get();
        CategoryActivityBinding binding = bindingOf(screen);
        // The test taps colour child 2 and icon child 4, so it waits until at least three colours
        // and five icons are laid out.
        waitFor(() -> binding.colorList.getChildCount() > 2 && binding.iconList.getChildCount() > 4);
        // Before a colour is picked the icons sit on charcoal grey.
        IconUiModel icon = ((IconAdapter) binding.iconList.getAdapter()).getCurrentList().get(0);
        assertEquals(ContextCompat.getColor(screen, R.color.charcoal_grey), icon.getBackgroundColor());

        binding.name.getEditText().setText("Books");
        // Tapping colour child 2 is expected to save as #9c27b0. Tapping icon child 4 is expected
        // to save as iconIndex 5, as the asserts below state.
        binding.colorList.getChildAt(2).performClick();
        binding.iconList.getChildAt(4).performClick();
        // idle() runs the main-thread work queued by the clicks before save is tapped.
        idle();
        binding.fab.performClick();
        // Saving finishes the screen and adds the category to the store at separate moments, so
        // both conditions are polled together.
        waitFor(() -> screen.isFinishing() && serverCategory("Books") != null);

        Store.Category saved = serverCategory("Books");
        assertEquals("#9c27b0", saved.color);
        assertEquals(5, saved.iconIndex);
        assertEquals(teamId, saved.teamId);

        // Robolectric does not deliver results between activities by itself. The screen's result
        // intent is therefore handed to the list's shadow, and the list is expected to reload and
        // show the new name.
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        waitFor(() -> names(list).contains("Books"));
    }

    @Test
    public void anEditedCategoryIsSavedAndListedUnderItsNewName() throws InterruptedException {
        ManageCategoriesActivity list = openList();
        // The id is taken before editing because the name is about to change, and the store's
        // categories are looked up by it afterwards.
        int food = serverCategory("Food").id;
        clickRow(list, "Food");
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class, request.intent).setup().get();
        CategoryActivityBinding binding = bindingOf(screen);
        assertEquals("Food", binding.name.getEditText().getText().toString());

        binding.name.getEditText().setText("Groceries");
        binding.fab.performClick();
        waitFor(() -> screen.isFinishing() && "Groceries".equals(store.categories.get(food).name));
        // Only the name was edited, so the colour that Food already had must come back unchanged
        // from the save.
        assertEquals("#ff9800", store.categories.get(food).color);

        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        waitFor(() -> names(list).contains("Groceries") && !names(list).contains("Food"));
    }

    @Test
    public void aDeletedCategoryGivesItsTransactionsToUncategorized() throws InterruptedException {
        // uncategorized is the team's category flagged other, which the test expects to receive
        // Food's transactions once Food is deleted.
        int food = serverCategory("Food").id;
        int uncategorized = store.categories.values().stream()
                .filter(c -> c.teamId == teamId && c.other).findFirst().get().id;
        Store.Txn body = new Store.Txn();
        body.value = 9;
        body.note = "Lunch";
        body.categoryId = food;
        // The timestamp is trimmed to whole seconds. addTransaction is given UTC as the zone, and
        // its returned JSON supplies the new id.
        body.timestamp = DateTime.now().withMillisOfSecond(0).getMillis();
        int txnId = store.addTransaction(me, calendar.id, body, ZoneId.of("UTC")).get("id").getAsInt();
        // The app holds the transaction, in memory and on disk, as the home screen loads it.
        TransactionRepository transactions = new OverviewDetailViewModel(app, DateTime.now(), 0, null, false, true).transactionRepository;
        // Loading runs on the io scheduler. The wait needs the repository to hold the "Lunch"
        // transaction and the database row to carry Food's id before the delete starts.
        transactions.load().subscribeOn(Schedulers.io()).subscribe();
        waitFor(() -> appTransaction(transactions) != null && storedCategory(txnId) == food);
        // Home is opened and its Food row found before the delete, so the later checks run on that
        // same screen's rows after they update.
        HomeActivity home = Screens.openHome();
        ViewGroup homeRows = home.findViewById(R.id.list);
        Screens.rowWith(homeRows, "Food");

        ManageCategoriesActivity list = openList();
        clickRow(list, "Food");
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class, request.intent).setup().get();
        // clickMenuItem returns false when the item isn't there, so the assert also proves the
        // editor offers remove for an existing category.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_remove));
        // Nothing goes before the confirmation.
        assertNotNull(store.categories.get(food));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls until three things are true: the screen has finished, the server has dropped Food,
        // and the app's own stored row has moved to the other category.
        waitFor(() -> screen.isFinishing() && !store.categories.containsKey(food)
                && storedCategory(txnId) == uncategorized);

        // The move is checked at each layer: the server's transaction, the repository's in-memory
        // copy, and home's rows, which must show uncategorized and no longer show Food.
        assertEquals(uncategorized, store.transactions.get(txnId).categoryId);
        assertEquals(uncategorized, appTransaction(transactions).category.id);
        Screens.rowWith(homeRows, app.getString(R.string.uncategorized));
        assertFalse(Screens.shows(homeRows, "Food"));
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        waitFor(() -> !names(list).contains("Food"));
    }

    @Test
    public void aBlankNameIsRefused() throws InterruptedException {
        CategoryActivity screen = openNewCategory();
        CategoryActivityBinding binding = bindingOf(screen);
        // Colour child 2 must exist, because picking it leaves the name as the only fault.
        waitFor(() -> binding.colorList.getChildCount() > 2);

        binding.name.getEditText().setText("   ");
        binding.colorList.getChildAt(2).performClick();
        binding.fab.performClick();
        // idle() lets the error render before findText searches the window's views.
        idle();

        assertNotNull(findText(screen.getWindow().getDecorView(), app.getString(R.string.error_invalid_category_name)));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aCategoryWithoutColourIsRefused() throws InterruptedException {
        CategoryActivity screen = openNewCategory();
        CategoryActivityBinding binding = bindingOf(screen);
        waitFor(() -> binding.colorList.getChildCount() > 2);

        binding.name.getEditText().setText("Plants");
        binding.fab.performClick();
        idle();

        assertNotNull(findText(screen.getWindow().getDecorView(), app.getString(R.string.error_no_color_selected)));
        assertFalse(screen.isFinishing());
        // The 300 ms pause gives any request that might have gone out time to reach the store
        // before asserting that no "Plants" category exists.
        Thread.sleep(300);
        assertNull(serverCategory("Plants"));
    }

    @Test
    public void anUnavailablePaletteIsOfferedAgainByRetry() throws InterruptedException {
        CategoryActivity screen;
        TextView retry;
        // The flag is cleared in finally, so a failure here can't leave the shared store refusing
        // palettes. It is also cleared before the retry tap, so the retry gets the palette.
        store.paletteUnavailable = true;
        try {
            screen = openNewCategory();
            View decor = screen.getWindow().getDecorView();
            waitFor(() -> findText(decor, app.getString(R.string.retry)) != null);
            retry = findText(decor, app.getString(R.string.retry));
        } finally {
            store.paletteUnavailable = false;
        }
        CategoryActivityBinding binding = bindingOf(screen);
        // While the palette request had failed, no colour rows were laid out.
        assertEquals(0, binding.colorList.getChildCount());

        retry.performClick();
        // After the retry, the adapter must hold the 18 colours the test expects the store to
        // serve.
        waitFor(() -> binding.colorList.getAdapter() != null && binding.colorList.getAdapter().getItemCount() == 18);
    }

    /** Waits for the row to be laid out (a refresh of the list rebinds its rows), then taps it. */
    private static void clickRow(ManageCategoriesActivity list, String name) throws InterruptedException {
        RecyclerView rows = list.findViewById(R.id.list);
        // The position is looked up by name on each poll and again for the click, because a
        // refresh of the list can rebind its rows.
        waitFor(() -> rows.findViewHolderForAdapterPosition(names(list).indexOf(name)) != null);
        rows.findViewHolderForAdapterPosition(names(list).indexOf(name)).itemView.performClick();
    }

    private ManageCategoriesActivity openList() throws InterruptedException {
        ManageCategoriesActivity list = Robolectric.buildActivity(ManageCategoriesActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.list);
        // The wait needs the seven categories the tests expect for a new team, and more than two
        // laid-out rows, before any row is tapped.
        waitFor(() -> rows.getAdapter().getItemCount() == 7 && rows.getChildCount() > 2);
        return list;
    }

    private CategoryActivity openNewCategory() {
        // Opens the editor directly with a null category, without going through the list, for
        // tests that never hand a result back.
        return Robolectric.buildActivity(CategoryActivity.class,
                CategoryActivity.getLaunchIntent(app, null, "manage_categories")).setup().get();
    }

    /**
     * Scans the repository's transactions for today, blocking on the first emission, and matches
     * the note "Lunch" that only the deletion test writes. It returns null when none matches.
     */
    private Transaction appTransaction(TransactionRepository transactions) {
        for (Transaction t : transactions.get(DateTime.now()).blockingFirst()) {
            if ("Lunch".equals(t.note)) {
                return t;
            }
        }
        return null;
    }

    /**
     * The category of the app's stored row for the server transaction, read through a second
     * handle on the app's database; -1 while there is none.
     */
    private int storedCategory(int transactionId) {
        // A separate Room handle is opened on the same database name, with main-thread queries
        // allowed because the test thread calls it. It is closed in finally, so each poll releases
        // its handle.
        Database database = Room.databaseBuilder(app, Database.class, "meltato-db").allowMainThreadQueries().build();
        try {
            for (StoredTransaction t : database.transactionDao().get(0, calendar.id)) {
                if (t.id == transactionId) {
                    return t.categoryId;
                }
            }
            return -1;
        } finally {
            database.close();
        }
    }

    private Store.Category serverCategory(String name) {
        // The read holds the store's monitor for as long as it streams the categories map, and it
        // returns null when the team has no category with that name.
        synchronized (store) {
            return store.categories.values().stream()
                    .filter(c -> c.teamId == teamId && name.equals(c.name)).findFirst().orElse(null);
        }
    }

    /**
     * Names are read from the adapter's categories rather than from views, so rows not yet laid
     * out count too, and indexOf matches adapter positions for clickRow.
     */
    private static List<String> names(ManageCategoriesActivity list) {
        List<String> names = new ArrayList<>();
        for (Category c : ((CategoryListAdapter) ((RecyclerView) list.findViewById(R.id.list)).getAdapter()).getCategories()) {
            names.add(c.name);
        }
        return names;
    }

    private static CategoryActivityBinding bindingOf(CategoryActivity activity) {
        // The layout's root is the first child of the content frame, and that is where
        // DataBindingUtil finds the binding.
        return DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Serves as both listeners for the view-model log-in. It records only the move to home, and it
     * prints any request error so that a failed setup shows its cause.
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
