/*
 * Exercises TeamActivity for a new team and for an existing one, setting up state directly in the
 * server's Store and checking it there afterwards. signUpPremiumUser reaches the Store through the
 * test application's private static server field, creates the user and gives it plan id 2 with an
 * end date 30 days away. logIn then drives LoginViewModel with a listener that only records
 * navigation to home, and loads the account so the plan is in memory before the activity is built.
 * showsText searches the view tree, laying out any RecyclerView on the way so its rows exist to be
 * searched.
 */
package co.meltato.feature.team;

import static co.meltato.Screens.newEmail;
import static co.meltato.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.R;
import co.meltato.TestMeltatoApplication;
import co.meltato.feature.authentication.login.LoginViewModel;
import co.meltato.feature.common.error.RequestErrorListener;

import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ApiServer;
import stub.server.Store;

/**
 * Against the replacement server: a logged-in premium user creates a team in TeamActivity and
 * invites a member by e-mail; a blank name is refused; the owner deletes a team; a member sees its
 * members and leaves it, without the owner's delete.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamActivityTest {

    @Test
    public void aNewTeamIsSavedWithItsInvitee() throws Exception {
        Store store = logInAsPremiumUser("team-owner@example.com");
        // The launch intent opens the screen for a new team.
        TeamActivity activity = Robolectric.buildActivity(TeamActivity.class,
                TeamActivity.getLaunchIntent(RuntimeEnvironment.getApplication())).setup().get();

        ((TextInputLayout) activity.findViewById(R.id.name_input)).getEditText().setText("Analytical team");
        EditText email = activity.findViewById(R.id.email);
        email.setText("team-invitee@example.com");
        // Pressing done in the e-mail field adds the invitee and clears the field, as the next
        // assertion checks.
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The invite is listed and the field is cleared for the next one.
        assertEquals("", email.getText().toString());
        // clickMenuItem returns true only when the activity handled the item; saving sends the
        // team and then finishes the activity.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_save));
        waitFor(activity::isFinishing);

        // The team is found by name because the Store assigns its id.
        Store.Team team = store.teams.values().stream()
                .filter(t -> "Analytical team".equals(t.name)).findFirst().orElse(null);
        assertNotNull(team);
        // The creator becomes the owner and the invitee is pending.
        assertEquals(store.userByEmail("team-owner@example.com").id, team.ownerId);
        assertTrue(team.invited.contains("team-invitee@example.com"));
    }

    @Test
    public void aBlankNameIsRefused() throws Exception {
        Store store = logInAsPremiumUser("team-blank@example.com");
        // Team count before the save, so a refused save shows up as no new team.
        int teams = store.teams.size();
        TeamActivity activity = Robolectric.buildActivity(TeamActivity.class,
                TeamActivity.getLaunchIntent(RuntimeEnvironment.getApplication())).setup().get();

        ((TextInputLayout) activity.findViewById(R.id.name_input)).getEditText().setText("   ");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // Runs the work the save click posted so any error is on screen before the check.
        shadowOf(Looper.getMainLooper()).idle();

        // The error is searched for across the whole decor view; the activity must stay open and
        // the Store's team count must be unchanged.
        assertTrue(showsText(activity.getWindow().getDecorView(), activity.getString(R.string.error_invalid_name)));
        assertFalse(activity.isFinishing());
        assertEquals(teams, store.teams.size());
    }

    @Test
    public void theOwnerDeletesTheSelectedTeam() throws Exception {
        String email = newEmail("owner");
        Store store = signUpPremiumUser(email);
        // The team is created in the Store before logIn so it exists when the edit screen loads;
        // its key is read from the id field of the returned object.
        int family = store.createTeam(store.userByEmail(email), "Family", new ArrayList<>()).get("id").getAsInt();
        logIn(email);
        // The edit intent opens the screen on an existing team rather than a blank one.
        TeamActivity activity = Robolectric.buildActivity(TeamActivity.class,
                TeamActivity.getEditIntent(RuntimeEnvironment.getApplication())).setup().get();

        // Delete asks for confirmation; idle lets the dialog appear before its positive button is
        // pressed.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_delete));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);

        // Read under the Store's monitor, the same lock the test holds when it edits a team
        // directly.
        synchronized (store) {
            assertFalse(store.teams.containsKey(family));
        }
    }

    @Test
    public void aMemberSeesTheMembersAndLeavesButMayNotDelete() throws Exception {
        String owner = newEmail("grace");
        Store store = signUpPremiumUser(owner);
        int navy = store.createTeam(store.userByEmail(owner), "Navy", new ArrayList<>()).get("id").getAsInt();
        String email = newEmail("ada");
        // The member is given the same password logIn uses.
        store.signUp("Ada", email, "secret123");
        Store.User ada = store.userByEmail(email);
        synchronized (store) {
            // The member is written into the team directly rather than invited.
            store.teams.get(navy).memberIds.add(ada.id);
        }
        logIn(email);
        TeamActivity activity = Robolectric.buildActivity(TeamActivity.class,
                TeamActivity.getEditIntent(RuntimeEnvironment.getApplication())).setup().get();

        // The members come from the server, the owner among them.
        waitFor(() -> showsText(activity.findViewById(R.id.list), "Someone"));
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // A member's menu hides delete and shows leave.
        assertFalse(menu.findItem(R.id.action_delete).isVisible());
        assertTrue(menu.findItem(R.id.action_leave).isVisible());

        // Leave asks for confirmation; after the positive button the member must be gone from the
        // team on the server and the screen closed.
        shadowOf(activity).clickMenuItem(R.id.action_leave);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);

        synchronized (store) {
            assertFalse(store.teams.get(navy).memberIds.contains(ada.id));
        }
    }

    /**
     * Signs up a paid user on the server, logs in as LoginActivity does and loads the account as
     * Home does on start, so its plan is in memory before the team screen opens.
     */
    private static Store logInAsPremiumUser(String email) throws Exception {
        Store store = signUpPremiumUser(email);
        logIn(email);
        return store;
    }

    private static Store signUpPremiumUser(String email) throws Exception {
        // Reflection reaches the application's private server field; get(null) works only because
        // the field is static.
        Field field = TestMeltatoApplication.class.getDeclaredField("server");
        field.setAccessible(true);
        Store store = ((ApiServer) field.get(null)).store();
        store.signUp("Someone", email, "secret123");
        Store.User user = store.userByEmail(email);
        // The user gets plan id 2 and a subscription end 30 days from now.
        user.planId = 2;
        // 30L keeps the product in long: 30 × 24 × 3600 × 1000 is 2,592,000,000 ms, above int's
        // maximum of 2,147,483,647, so int arithmetic would overflow.
        user.subscriptionEnd = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        return store;
    }

    private static void logIn(String email) throws Exception {
        LoginScreen screen = new LoginScreen();
        // One LoginScreen serves as both the login listener and the error listener.
        LoginViewModel login = new LoginViewModel(screen, screen);
        login.afterEmailChanged(new SpannableStringBuilder(email));
        login.afterPasswordChanged(new SpannableStringBuilder("secret123"));
        login.login();
        // Login errors are ignored by LoginScreen, so a failed login shows up only as this wait
        // never seeing home set.
        waitFor(() -> screen.home);

        // The TeamViewModel is built only to reach its accountRepository; load runs on the io
        // scheduler and blockingLast waits for its last emission.
        new TeamViewModel(null, true).accountRepository.load().subscribeOn(Schedulers.io()).blockingLast();
    }

    /**
     * Depth-first search: a TextView matches when its text equals text, checked with contentEquals
     * so styled text also compares. A RecyclerView is measured and laid out at 800 by 1600 px
     * first, because a list never laid out has no child views to search.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 800, 1600);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Records only navigation to home and ignores every other callback and error.
     */
    private static class LoginScreen implements LoginViewModel.LoginListener, RequestErrorListener {
        boolean home;

        @Override public void onForgotPassword(String email) { }
        @Override public void onAuthenticationStarted() { }
        @Override public void onAuthenticationFailed() { }
        @Override public void onNavigateToHome() { home = true; }
        @Override public void onEmailError() { }
        @Override public void onPasswordError() { }
        @Override public void onClearErrors() { }
        @Override public void handleRequestError(Throwable e, View.OnClickListener retry) { }
        @Override public void handleRequestError(Throwable e) { }
        @Override public void handleRequestError(String message) { }
        @Override public void handleRequestError(int message) { }
    }
}
