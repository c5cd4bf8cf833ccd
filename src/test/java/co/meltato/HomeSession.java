package co.meltato;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import co.meltato.databinding.HomeActivityBinding;
import co.meltato.feature.home.HomeActivity;
import co.meltato.feature.operation.OperationActivity;
import co.meltato.feature.operation.category.CategoryBottomSheetViewModel;
import co.meltato.storage.repository.category.CategoryRepository;

import java.util.ArrayList;

import org.joda.time.DateTime;

import stub.server.Store;

/**
 * A user of the replacement server with a team and two calendars, logged in as LoginActivity leaves
 * it, on the home screen the launcher opens. Tests share the server, so each session has its own
 * user.
 */
public class HomeSession {

    public final Store store = Screens.store();
    public final Store.User user;
    public final int household;
    public final int savings;
    public HomeActivity home;

    public HomeSession() {
        String email = Screens.newEmail("ada");
        store.signUp("Ada Lovelace", email, Screens.PASSWORD);
        user = store.userByEmail(email);
        int team = store.createTeam(user, "Family", new ArrayList<>()).get("id").getAsInt();
        household = store.createCalendar(user, team, "Household").get("id").getAsInt();
        savings = store.createCalendar(user, team, "Savings").get("id").getAsInt();
        Screens.storeToken(email);
    }

    /**
     * Starts the app at the launcher and waits until home shows the first calendar with its
     * categories.
     */
    public HomeActivity openHome() throws InterruptedException {
        home = Screens.openHome();
        CategoryRepository categories = categories();
        Screens.waitFor(() -> Screens.shows(home.findViewById(R.id.toolbar), "Household") && categories.getUncategorized() != null);
        return home;
    }

    public static CategoryRepository categories() {
        return new CategoryBottomSheetViewModel().getCategoryRepository();
    }

    /**
     * The add screen as home's FAB opens it for the selected day.
     */
    public OperationActivity addFromFab() {
        HomeActivityBinding binding = DataBindingUtil.findBinding(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        binding.appbar.fab.performClick();
        return Screens.follow(home, OperationActivity.class);
    }

    /**
     * The edit screen as a tap on the row showing the text opens it.
     */
    public OperationActivity openRow(String text) throws InterruptedException {
        Screens.rowWith(home.findViewById(R.id.list), text).performClick();
        return Screens.follow(home, OperationActivity.class);
    }

    public View rowWith(String text) {
        return Screens.row(home.findViewById(R.id.list), text);
    }

    public int addExpense(int calendar, double value, String note, DateTime when, boolean confirmed) {
        return Screens.addTransaction(user, calendar, "expense", value, -1, note, when, confirmed);
    }

    public Store.Txn find(String note) {
        synchronized (store) {
            return store.transactions.values().stream().filter(t -> t.ownerId == user.id && note.equals(t.note)).findFirst().orElse(null);
        }
    }
}
