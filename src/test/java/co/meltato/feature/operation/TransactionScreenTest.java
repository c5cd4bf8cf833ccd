/*
 * Drives OperationActivity, the add and edit screen, through a user's taps on a fresh HomeSession
 * per test, and checks what reaches the stub Store. Tests open the screen from home's floating
 * button for a new entry, or from a list row for an existing one. They fill the data-bound inputs
 * found by binding, save with the screen's fab, and then poll the Store or the home list. Child
 * screens are built by follow, and giveResult passes their results back. pickDate, pickInDialog,
 * select and withText drive the dialogs, pickers and spinners. Helpers that read the Store hold
 * its monitor.
 */
package co.meltato.feature.operation;

import static co.meltato.Screens.follow;
import static co.meltato.Screens.idle;
import static co.meltato.Screens.rowWith;
import static co.meltato.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.HomeSession;
import co.meltato.R;
import co.meltato.Screens;
import co.meltato.TestMeltatoApplication;
import co.meltato.databinding.OperationActivityBinding;
import co.meltato.feature.operation.category.CategoryBottomSheet;
import co.meltato.feature.operation.repeat.RepeatDetailActivity;
import co.meltato.storage.preference.GeneralPreferences;

import java.io.File;
import java.io.FileOutputStream;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Store;

/**
 * The add and edit screen as the home screen opens it, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionScreenTest {

    private HomeSession session;

    /**
     * Only the session is created here. Each test opens home itself, some after adding data first.
     */
    @Before
    public void openHome() throws InterruptedException {
        session = new HomeSession();
    }

    @Test
    public void addsAnExpenseOnTheSelectedDayAndCountsIt() throws InterruptedException {
        session.openHome();
        GeneralPreferences preferences = new GeneralPreferences(RuntimeEnvironment.getApplication());
        // The second half of the day's count pair is the number counted so far, and the saved
        // expense must add exactly one.
        int counted = preferences.getTransactionCountForDay().getSecond();

        OperationActivity screen = session.addFromFab();
        OperationActivityBinding binding = binding(screen);
        binding.valueInput.getEditText().setText("-12.54");
        // Typing over the last of two decimals replaces it.
        Editable amount = binding.valueInput.getEditText().getText();
        // Replacing the last character of -12.54 with 5 gives -12.55. The saved value is 12.55,
        // and the minus sign makes it an expense.
        amount.replace(amount.length() - 1, amount.length(), "5");
        binding.noteInput.getEditText().setText("Coffee");
        binding.fab.performClick();

        // Polls until the Store has a Coffee entry with a positive id, then checks that it landed
        // in the household calendar.
        waitFor(() -> session.find("Coffee") != null && session.find("Coffee").id > 0);
        Store.Txn saved = session.find("Coffee");
        assertEquals(12.55, saved.value, 0.001);
        assertEquals("expense", saved.type);
        assertEquals(session.household, saved.calendarId);
        waitFor(() -> session.rowWith("Coffee") != null);
        assertEquals(counted + 1, (int) preferences.getTransactionCountForDay().getSecond());
    }

    @Test
    public void aCategoryPickedInTheSheetIsSaved() throws InterruptedException {
        session.openHome();
        OperationActivity screen = session.addFromFab();
        OperationActivityBinding binding = binding(screen);
        binding.valueInput.getEditText().setText("-40");
        binding.noteInput.getEditText().setText("Dinner");

        ((View) binding.include.categoryIcon.getParent()).performClick();
        idle();
        CategoryBottomSheet sheet = (CategoryBottomSheet) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CategoryBottomSheet).findFirst().get();
        RecyclerView list = sheet.getView().findViewById(R.id.recycler_view);
        // Picking the Income category switches the type, so the entry saves as income even though
        // -40 was typed.
        View row = rowWith(list, "Income");
        row.performClick();
        idle();

        assertEquals("Income", binding.getViewModel().getCategoryName());
        binding.fab.performClick();
        waitFor(() -> session.find("Dinner") != null);
        assertEquals("income", session.find("Dinner").type);
    }

    @Test
    public void aNoteUsedBeforeSuggestsItsCategory() throws InterruptedException {
        int food = category("Food");
        // A Food entry noted Pizza, three days back, gives the suggestion something to match.
        Store.Txn before = new Store.Txn();
        before.value = 8;
        before.note = "Pizza";
        before.categoryId = food;
        before.timestamp = DateTime.now().minusDays(3).getMillis();
        session.store.addTransaction(session.user, session.household, before, Screens.ZONE);
        session.openHome();
        OperationActivity screen = session.addFromFab();
        OperationActivityBinding binding = binding(screen);

        binding.valueInput.getEditText().setText("-11");
        // The lower-case note must still match Pizza.
        binding.noteInput.getEditText().setText("pizza");
        // The suggestion comes a second after the last keystroke.
        waitFor(() -> "Food".equals(binding.getViewModel().getCategoryName()));
        binding.fab.performClick();

        waitFor(() -> session.find("pizza") != null);
        assertEquals(food, session.find("pizza").categoryId);
        // autoCategorized records that the category came from the suggestion rather than from the
        // sheet.
        assertTrue(session.find("pizza").autoCategorized);
    }

    private int category(String name) {
        // Reads the Store's maps under its monitor, as every Store helper here does. get() fails
        // the test if the team has no category of that name.
        synchronized (session.store) {
            int team = session.store.calendars.get(session.household).teamId;
            return session.store.categories.values().stream()
                    .filter(c -> c.teamId == team && name.equals(c.name)).findFirst().get().id;
        }
    }

    @Test
    public void aTransferGoesFromTheSelectedCalendarToTheChosenOne() throws InterruptedException {
        session.openHome();
        OperationActivity screen = session.addFromFab();
        OperationActivityBinding binding = binding(screen);

        // The transfer tab must be visible. The amount 50 is typed without a sign, and the
        // transfer must leave household and land in savings without a calendar being picked.
        View transferTab = screen.findViewById(R.id.type_transfer);
        assertEquals(View.VISIBLE, transferTab.getVisibility());
        transferTab.performClick();
        idle();
        binding.valueInput.getEditText().setText("50");
        binding.noteInput.getEditText().setText("To savings");
        binding.fab.performClick();

        waitFor(() -> session.find("To savings") != null);
        Store.Txn out = session.find("To savings");
        assertEquals(session.household, out.fromCalendar);
        assertEquals(session.savings, out.toCalendar);
        assertEquals(50, out.value, 0.001);
    }

    @Test
    public void aBalanceUpdateSetsTodaysBalance() throws InterruptedException {
        session.addExpense(session.household, 30, "Groceries", DateTime.now().minusDays(1), true);
        session.openHome();
        OperationActivity screen = session.addFromFab();
        OperationActivityBinding binding = binding(screen);

        View balanceTab = screen.findViewById(R.id.type_balance_update);
        assertEquals(View.VISIBLE, balanceTab.getVisibility());
        balanceTab.performClick();
        idle();
        // The typed figure is the balance wanted, not a change.
        binding.valueInput.getEditText().setText("200");
        binding.fab.performClick();

        // From -30 to 200: an income of 230.
        waitFor(() -> balanceUpdate() != null);
        assertEquals("income", balanceUpdate().type);
        assertEquals(230, balanceUpdate().value, 0.001);
    }

    /**
     * Finds the household entry whose category is the team's balance-update category. It returns
     * null until one arrives, which the wait relies on.
     */
    private Store.Txn balanceUpdate() {
        synchronized (session.store) {
            return session.store.transactions.values().stream()
                    .filter(t -> t.calendarId == session.household && t.categoryId == categoryId("balanceUpdate"))
                    .findFirst().orElse(null);
        }
    }

    /**
     * Any argument other than balanceUpdate selects the team's transfer category. The team is the
     * one that owns household.
     */
    private int categoryId(String system) {
        synchronized (session.store) {
            return session.store.categories.values().stream()
                    .filter(c -> "balanceUpdate".equals(system) ? c.balanceUpdate : c.transfer)
                    .filter(c -> c.teamId == session.store.calendars.get(session.household).teamId)
                    .findFirst().get().id;
        }
    }

    @Test
    public void aCustomRepeatFromTheDetailScreenIsSaved() throws InterruptedException {
        session.openHome();
        OperationActivity screen = session.addFromFab();
        OperationActivityBinding binding = binding(screen);
        binding.valueInput.getEditText().setText("-9");
        binding.noteInput.getEditText().setText("Gym");

        // The last item of the repeat spinner, picked by touch.
        select(binding.include.repeatTemplates, 4);
        // Picking the last repeat template opens RepeatDetailActivity. A frequency of 2 is saved,
        // and giveResult hands the result back to the add screen.
        RepeatDetailActivity details = follow(screen, RepeatDetailActivity.class);
        android.widget.EditText frequency = details.findViewById(R.id.frequency);
        frequency.setText("2");
        shadowOf(details).clickMenuItem(R.id.action_save);
        giveResult(screen, details);

        binding.fab.performClick();
        waitFor(() -> session.find("Gym") != null);
        Store.Repeat repeat = session.find("Gym").repeat;
        assertNotNull(repeat);
        assertEquals(2, repeat.frequency);
        // The unit is left as the detail screen set it, and it comes back as month.
        assertEquals("month", repeat.unit);
    }

    @Test
    public void editingARepeatAsksForTheScopeAndChangesOnlyThisOccurrence() throws InterruptedException {
        int id = session.addExpense(session.household, 20, "Rent", DateTime.now().withTimeAtStartOfDay().plusHours(9), true);
        // The repeat is put on the Store record directly, before home loads it.
        weekly(id);
        session.openHome();
        OperationActivity screen = session.openRow("Rent");
        OperationActivityBinding binding = binding(screen);

        binding.valueInput.getEditText().setText("-25");
        binding.fab.performClick();
        // Position 0 of the scope dialog applies the edit to this occurrence only. The 25 goes
        // into the changed map, and the series keeps 20.
        pickInDialog(0);

        waitFor(() -> !session.store.transactions.get(id).changed.isEmpty());
        assertEquals(25, session.store.transactions.get(id).changed.firstEntry().getValue().value, 0.001);
        assertEquals(20, session.store.transactions.get(id).value, 0.001);
    }

    @Test
    public void anEditWithADescriptionAndAnotherDateMovesTheTransactionToAnotherCalendar() throws InterruptedException {
        int id = session.addExpense(session.household, 5, "Snack", DateTime.now().withTimeAtStartOfDay().plusHours(9), true);
        session.openHome();
        OperationActivity screen = session.openRow("Snack");
        OperationActivityBinding binding = binding(screen);

        // The description is written on its own screen and returned with giveResult before the
        // date and calendar are changed.
        binding.include.details.performClick();
        DescriptionActivity description = follow(screen, DescriptionActivity.class);
        ((android.widget.EditText) description.findViewById(R.id.description)).setText("Crisps at the station");
        shadowOf(description).clickMenuItem(R.id.action_save);
        giveResult(screen, description);

        DateTime yesterday = DateTime.now().minusDays(1);
        pickDate(screen, yesterday);

        // Spinner position 1 is savings, and the move shows as the record's calendarId turning to
        // savings.
        select(binding.include.calendarSpinner, 1);
        binding.fab.performClick();

        waitFor(() -> session.store.transactions.get(id).calendarId == session.savings);
        Store.Txn moved = session.store.transactions.get(id);
        assertEquals("Crisps at the station", moved.details);
        // Only the day is compared, since the picker sets the date while the time may differ.
        assertEquals(yesterday.withTimeAtStartOfDay().getMillis(), new DateTime(moved.timestamp).withTimeAtStartOfDay().getMillis());
    }

    @Test
    public void anIncomeShowsItsPickedDate() throws InterruptedException {
        session.openHome();
        OperationActivity screen = session.addFromFab();
        screen.findViewById(R.id.type_income).performClick();
        idle();
        DateTime yesterday = DateTime.now().minusDays(1);
        pickDate(screen, yesterday);

        // The date label uses the yyyy MMM dd pattern.
        assertEquals(yesterday.toString("yyyy MMM dd"), binding(screen).include.date.getText().toString());
    }

    @Test
    public void deletingARepeatAsksForTheScopeAndEndsTheSeries() throws InterruptedException {
        int id = session.addExpense(session.household, 20, "Phone", DateTime.now().withTimeAtStartOfDay().plusHours(9), true);
        weekly(id);
        session.openHome();
        OperationActivity screen = session.openRow("Phone");

        shadowOf(screen).clickMenuItem(R.id.action_remove);
        // Position 1 of the scope dialog removes the whole series, so the record must leave the
        // Store.
        pickInDialog(1);

        waitFor(() -> !session.store.transactions.containsKey(id));
    }

    @Test
    public void deletingAnUnsyncedRepeatLeavesTheDaysOtherEntries() throws InterruptedException {
        session.openHome();
        // Both entries are saved only locally while the server is down. Deleting the repeating one
        // with whole-series scope must remove its row and leave Tea in the list.
        TestMeltatoApplication.server.stop();
        try {
            OperationActivityBinding tea = binding(session.addFromFab());
            tea.valueInput.getEditText().setText("-3");
            tea.noteInput.getEditText().setText("Tea");
            tea.fab.performClick();
            waitFor(() -> session.rowWith("Tea") != null);
            OperationActivityBinding gym = binding(session.addFromFab());
            gym.valueInput.getEditText().setText("-9");
            gym.noteInput.getEditText().setText("Gym");
            // Repeat template 1 gives Gym a repeat.
            select(gym.include.repeatTemplates, 1);
            gym.fab.performClick();
            waitFor(() -> session.rowWith("Gym") != null);

            OperationActivity screen = session.openRow("Gym");
            shadowOf(screen).clickMenuItem(R.id.action_remove);
            pickInDialog(1);

            waitFor(() -> session.rowWith("Gym") == null);
            assertNotNull(session.rowWith("Tea"));
        } finally {
            TestMeltatoApplication.server.start();
        }
    }

    @Test
    public void confirmingAPlannedTransactionIsSaved() throws InterruptedException {
        int id = session.addExpense(session.household, 15, "Taxi", DateTime.now().withTimeAtStartOfDay().plusHours(9), false);
        session.openHome();
        OperationActivity screen = session.openRow("Taxi");
        OperationActivityBinding binding = binding(screen);

        // The entry was added unconfirmed, so the box starts unchecked. Ticking it and saving
        // confirms it on the server.
        assertFalse(binding.include.confirmed.isChecked());
        binding.include.confirmed.performClick();
        binding.fab.performClick();

        waitFor(() -> session.store.transactions.get(id).confirmed);
    }

    @Test
    public void aReceiptFromTheGalleryIsUploadedAndShownFullScreen() throws Exception {
        int id = session.addExpense(session.household, 12, "Lunch", DateTime.now().withTimeAtStartOfDay().plusHours(9), true);
        session.openHome();
        OperationActivity screen = session.openRow("Lunch");
        OperationActivityBinding binding = binding(screen);

        // The preview's first child opens the receipt sheet, whose gallery option starts an
        // ACTION_PICK request.
        binding.include.receiptPreview.getChildAt(0).performClick();
        idle();
        Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("RECEIPT_SHEET");
        withText(sheet.getView(), "Choose from gallery").performClick();
        idle();

        // The gallery answers with the picture the user chose.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The test writes a 60 by 80 PNG to the cache directory and answers the pick request with
        // the file's Uri and RESULT_OK.
        File picture = File.createTempFile("picked", ".png", screen.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The upload sets receiptUrl on the view model and the preview shows child 1. Saving then
        // puts the url on the server record.
        waitFor(() -> binding.getViewModel().transaction.receiptUrl != null);
        assertEquals(1, binding.include.receiptPreview.getDisplayedChild());
        binding.fab.performClick();
        waitFor(() -> session.store.transactions.get(id).receiptUrl != null);

        screen.findViewById(R.id.receipt_fullscreen_button).performClick();
        assertNotNull(follow(screen, ReceiptImageFullScreenActivity.class));
    }

    /**
     * Searches depth-first for the first TextView whose text equals the string, returning null if
     * none matches. contentEquals compares the characters, styled or not.
     */
    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sets a weekly repeat, every one week, on the Store record under the Store's monitor.
     */
    private void weekly(int id) {
        synchronized (session.store) {
            Store.Repeat repeat = new Store.Repeat();
            repeat.frequency = 1;
            repeat.unit = "week";
            session.store.transactions.get(id).repeat = repeat;
        }
    }

    /**
     * A touch first, as the user's, then the selection.
     */
    private static void select(ReselectableSpinner spinner, int position) {
        // Measuring and laying out the spinner at a fixed 800 by 100 gives it a layout pass in
        // which the new selection is reported. idle then runs whatever that pass posts.
        long now = SystemClock.uptimeMillis();
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        spinner.setSelection(position);
        spinner.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        spinner.layout(0, 0, 800, 100);
        idle();
    }

    /**
     * Passes the called screen's result code and data to the caller. It uses the recorded
     * for-result intent when there is one, so the request code matches, and otherwise the called
     * screen's own intent.
     */
    private static void giveResult(Activity caller, Activity called) {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(request != null ? request.intent : called.getIntent(),
                shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        idle();
    }

    /**
     * Opens the screen's DATE_DIALOG picker, selects the day with a zero-based month as the picker
     * expects, and confirms with its done button.
     */
    private static void pickDate(OperationActivity screen, DateTime day) {
        binding(screen).include.date.performClick();
        idle();
        com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment picker =
                (com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment)
                        screen.getSupportFragmentManager().findFragmentByTag("DATE_DIALOG");
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        picker.getView().findViewById(com.codetroopers.betterpickers.R.id.done_button).performClick();
        idle();
    }

    /**
     * Clicks the item at position in the latest AlertDialog's list. In these tests, 0 limits an
     * edit to one occurrence and 1 covers the whole series.
     */
    private static void pickInDialog(int position) {
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        idle();
    }

    /**
     * The content view's first child is the root of the data-bound layout, and DataBindingUtil
     * returns that layout's binding.
     */
    private static OperationActivityBinding binding(OperationActivity screen) {
        return DataBindingUtil.findBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }
}
