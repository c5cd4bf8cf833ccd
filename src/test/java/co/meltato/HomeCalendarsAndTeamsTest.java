/*
 * Each test signs up fresh users on the shared replacement server's Store, builds their teams and
 * calendars directly in it, stores a login token and opens home. It then drives the UI and checks
 * both what home shows and what the Store holds. Server answers arrive off the main thread, so
 * every check on the screen goes through waitFor, which polls. The Store's maps are read only
 * while holding its monitor. The private helpers at the end find the latest dialog, a list row, a
 * button or a visible text by walking the view tree.
 */
package co.meltato;

import static co.meltato.Screens.PASSWORD;
import static co.meltato.Screens.idle;
import static co.meltato.Screens.layOut;
import static co.meltato.Screens.makePremium;
import static co.meltato.Screens.newEmail;
import static co.meltato.Screens.store;
import static co.meltato.Screens.storeToken;
import static co.meltato.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import co.meltato.databinding.HomeActivityBinding;
import co.meltato.feature.home.HomeActivity;
import co.meltato.feature.home.calendar.CreateCalendarSheet;
import co.meltato.feature.home.calendar.DayView;
import co.meltato.feature.team.TeamActivity;
import co.meltato.storage.preference.CachePreferences;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Store;

/**
 * Calendars and teams from the home screen against the replacement server: the create-calendar
 * sheet and the drawer's add row, the home menu's rename, duplicate and delete, the way in and out
 * of the team screen, and a team-share link.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCalendarsAndTeamsTest {

    /**
     * The Store keeps data across tests, so the checks here only count calendars of the team each
     * test created.
     */
    private final Store store = store();
    /**
     * Set by openHome; the share-link test uses it to run home through pause, stop, restart and
     * resume.
     */
    private ActivityController<HomeActivity> controller;

    @Test
    public void aNewUsersFirstCalendarIsCreatedFromTheSheetWithItsTeam() throws InterruptedException {
        Store.User ada = signUp("Ada Lovelace");
        HomeActivity home = openHome(ada, new Intent());

        // With no team and no calendar the sheet offers to create one.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(CreateCalendarSheet.TAG) != null);
        // The add button starts nothing while there is no calendar to add to.
        HomeActivityBinding binding = DataBindingUtil.findBinding(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        binding.appbar.fab.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        Fragment sheet = home.getSupportFragmentManager().findFragmentByTag(CreateCalendarSheet.TAG);
        // The sheet's first Button in child order is taken as its create action; it opens the name
        // dialog that saveInDialog fills.
        firstButton(sheet.getView()).performClick();
        saveInDialog("Household");

        waitFor(() -> toolbarShows(home, "Household"));
        synchronized (store) {
            // The app created this team, so its id is unknown here and it is found by owner
            // instead.
            Store.Team team = store.teams.values().stream().filter(t -> t.ownerId == ada.id).findFirst().get();
            // The new team's name comes from the default_team_name format filled with the user's
            // name.
            assertEquals(home.getString(R.string.default_team_name, "Ada Lovelace"), team.name);
            assertTrue(store.calendars.values().stream().anyMatch(c -> c.teamId == team.id && c.name.equals("Household")));
        }
    }

    @Test
    public void theDrawersAddRowCreatesACalendarButNotWithABlankName() throws InterruptedException {
        Store.User ada = signUp("Ada");
        int team = store.createTeam(ada, "Family", new ArrayList<>()).get("id").getAsInt();
        store.createCalendar(ada, team, "Household");
        HomeActivity home = openHome(ada, new Intent());
        waitFor(() -> toolbarShows(home, "Household"));

        row(home.findViewById(R.id.teams), home.getString(R.string.add_calendar)).performClick();
        // A name of three spaces is not empty, yet the dialog must stay open and the team must
        // still have one calendar.
        AlertDialog dialog = typeInDialog("   ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs the click's posted work before the dialog's state is checked.
        idle();
        assertTrue(dialog.isShowing());
        assertEquals(1, calendarsOf(team).size());

        // The latest dialog is still the same one, so saveInDialog replaces the spaces in it.
        saveInDialog("Travel");
        waitFor(() -> toolbarShows(home, "Travel"));
        // The comparison is of lists, so it also expects Household before Travel in the Store's
        // order.
        assertEquals(List.of("Household", "Travel"), calendarsOf(team));
    }

    @Test
    public void theCurrentCalendarIsRenamedFromTheMenu() throws InterruptedException {
        Store.User ada = signUp("Ada");
        int team = store.createTeam(ada, "Family", new ArrayList<>()).get("id").getAsInt();
        store.createCalendar(ada, team, "Household");
        HomeActivity home = openHome(ada, new Intent());
        waitFor(() -> toolbarShows(home, "Household"));

        // clickMenuItem fires the options item as a tap would; the rename dialog has the
        // name_input field saveInDialog fills.
        shadowOf(home).clickMenuItem(R.id.action_rename_calendar);
        saveInDialog("Groceries");

        waitFor(() -> toolbarShows(home, "Groceries"));
        assertEquals(List.of("Groceries"), calendarsOf(team));
    }

    @Test
    public void theCurrentCalendarIsDuplicatedFromTheMenu() throws InterruptedException {
        Store.User ada = signUp("Ada");
        int team = store.createTeam(ada, "Family", new ArrayList<>()).get("id").getAsInt();
        store.createCalendar(ada, team, "Household");
        HomeActivity home = openHome(ada, new Intent());
        waitFor(() -> toolbarShows(home, "Household"));

        shadowOf(home).clickMenuItem(R.id.action_duplicate_calendar);

        // Duplicating asks for no name: the copy is named after the current calendar plus " -
        // Copy", and home switches to it.
        waitFor(() -> toolbarShows(home, "Household - Copy"));
        assertEquals(List.of("Household", "Household - Copy"), calendarsOf(team));
    }

    @Test
    public void theCurrentCalendarIsDeletedFromTheMenu() throws InterruptedException {
        Store.User ada = signUp("Ada");
        int team = store.createTeam(ada, "Family", new ArrayList<>()).get("id").getAsInt();
        store.createCalendar(ada, team, "Household");
        store.createCalendar(ada, team, "Savings");
        HomeActivity home = openHome(ada, new Intent());
        waitFor(() -> toolbarShows(home, "Household"));

        shadowOf(home).clickMenuItem(R.id.action_delete_calendar);
        // idle lets the confirmation dialog show before it is taken as the latest dialog.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Deleting the selected calendar moves home to the team's remaining calendar.
        waitFor(() -> toolbarShows(home, "Savings"));
        assertEquals(List.of("Savings"), calendarsOf(team));
    }

    @Test
    public void theDrawerOpensTheTeamScreenAndHomeShowsTheChange() throws InterruptedException {
        Store.User ada = signUp("Ada");
        int team = store.createTeam(ada, "Family", new ArrayList<>()).get("id").getAsInt();
        store.createCalendar(ada, team, "Household");
        HomeActivity home = openHome(ada, new Intent());
        waitFor(() -> toolbarShows(home, "Household"));

        // The header's team row switches the drawer to the teams; its last row adds one.
        home.findViewById(R.id.team).performClick();
        row(home.findViewById(R.id.teams), home.getString(R.string.add_team)).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // edit intent.
        Intent added = shadowOf(home).getNextStartedActivity();
        assertEquals(TeamActivity.class.getName(), added.getComponent().getClassName());
        // The add path carries newTeam true; the edit path below is read with a default of true,
        // so a missing extra also fails.
        assertTrue(added.getBooleanExtra("newTeam", false));

        // The selected team, tapped again, opens for editing; a rename there shows on home.
        row(home.findViewById(R.id.teams), "Family").performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertFalse(edit.getBooleanExtra("newTeam", true));
        // The edit intent is built into a real TeamActivity so that its save reaches the server.
        TeamActivity screen = Robolectric.buildActivity(TeamActivity.class, edit).setup().get();
        ((TextInputLayout) screen.findViewById(R.id.name_input)).getEditText().setText("Lovelaces");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        waitFor(screen::isFinishing);
        // Robolectric does not pass results between separately built activities, so the OK result
        // is delivered to home by hand.
        shadowOf(home).receiveResult(edit, Activity.RESULT_OK, null);

        waitFor(() -> anyText(home.findViewById(R.id.teams), "Lovelaces"));
        synchronized (store) {
            // The id returned by createTeam is the key of the Store's teams map.
            assertEquals("Lovelaces", store.teams.get(team).name);
        }
    }

    @Test
    public void aTeamShareLinkOpensTheSharedTeam() throws Exception {
        Store.User ada = signUp("Ada");
        int own = store.createTeam(ada, "Family", new ArrayList<>()).get("id").getAsInt();
        store.createCalendar(ada, own, "Household");
        Store.User grace = signUp("Grace");
        int shared = store.createTeam(grace, "Navy", new ArrayList<>()).get("id").getAsInt();
        store.createCalendar(grace, shared, "Fleet");
        // Grace adds Ada to her team as the team screen saves it; the server mails Ada the link.
        makePremium(grace.email);
        // Grace's token comes from a password grant on the Store itself, not through the app.
        String token = store.passwordGrant(grace.email, PASSWORD).get("access_token").getAsString();
        String members = "{\"members\":[{\"email\":\"" + ada.email + "\",\"operation\":\"create\"}]}";
        // The PUT goes straight to the server. execute blocks until the answer arrives, so the
        // mail list read next already holds the new mail. close releases the response.
        new OkHttpClient().newCall(new Request.Builder().url(TestMeltatoApplication.server.baseUrl() + "v1/teams/" + shared)
                .header("Authorization", "Bearer " + token)
                .put(RequestBody.create(MediaType.get("application/json"), members)).build()).execute().close();
        List<Store.Mail> mails = store.mailsTo(ada.email);
        // The newest mail to Ada is the share mail, and its link is the team URL.
        String url = mails.get(mails.size() - 1).link();

        // The link resolves to home as on a device; Play services adds the link data.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks that the manifest's filter sends this URL
        // to home.
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(HomeActivity.class.getName(), resolved.activityInfo.name);
        // Home reads the link from this extra; only the URL is set, and the other fields are left
        // null or zero.
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null, url, 0, 0, null, null),
                link, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        HomeActivity home = openHome(ada, link);

        waitFor(() -> toolbarShows(home, "Fleet"));
        // Opening the shared team also stores it as the selected team in the cache preferences.
        assertEquals(shared, new CachePreferences(home).getSelectedTeam());

        // The user picks the own team; back from another screen, home keeps it.
        home.findViewById(R.id.team).performClick();
        row(home.findViewById(R.id.teams), "Family").performClick();
        waitFor(() -> toolbarShows(home, "Household"));
        // This lifecycle cycle is the one a trip to another screen causes; it checks that resuming
        // does not reapply the link's team.
        controller.pause().stop().restart().resume();
        idle();
        waitFor(() -> toolbarShows(home, "Household"));
        assertEquals(own, new CachePreferences(home).getSelectedTeam());
    }

    private Store.User signUp(String name) {
        // "Ada Lovelace" becomes "ada.lovelace" before newEmail turns it into an address.
        String email = newEmail(name.replace(' ', '.').toLowerCase());
        store.signUp(name, email, PASSWORD);
        return store.userByEmail(email);
    }

    /**
     * Logs in as LoginActivity leaves it, then opens home with the given intent.
     */
    private HomeActivity openHome(Store.User user, Intent extras) {
        storeToken(user.email);
        // Copying the given intent keeps a link's action, data and extras; setClass then points it
        // at HomeActivity. An empty Intent gives a plain start.
        Intent intent = new Intent(extras).setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Filtering by team id leaves out other tests' calendars; toList builds an unmodifiable list
     * while the lock is still held.
     */
    private List<String> calendarsOf(int team) {
        synchronized (store) {
            return store.calendars.values().stream().filter(c -> c.teamId == team).map(c -> c.name).toList();
        }
    }

    /**
     * idle first lets a pending dialog show. The latest dialog must be an AlertDialog holding a
     * name_input layout, or the cast or lookup fails.
     */
    private static AlertDialog typeInDialog(String name) {
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) dialog.findViewById(R.id.name_input)).getEditText().setText(name);
        return dialog;
    }

    private static void saveInDialog(String name) {
        typeInDialog(name).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static boolean toolbarShows(HomeActivity home, String text) {
        return anyText(home.findViewById(R.id.toolbar), text);
    }

    /**
     * Polls until a direct child of the list shows the text; layOut runs each round before the
     * children are scanned. A one-element array carries the match out, since the lambda cannot
     * assign a local.
     */
    private static View row(ViewGroup list, String text) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> {
            layOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (anyText(list.getChildAt(i), text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Depth-first, so the first Button in child order wins; returns null when there is none.
     */
    private static Button firstButton(View view) {
        if (view instanceof Button) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = firstButton(((ViewGroup) view).getChildAt(i));
                if (button != null) return button;
            }
        }
        return null;
    }

    private static boolean anyText(View view, String text) {
        // Calendar day tiles are excluded so a tile's text never counts as a match. Only visible
        // views count: for "Savings", both "Savings" and "Savings (12)" match, but "Savings plan"
        // does not.
        if (view instanceof TextView && !(view instanceof DayView)) {
            // A name alone, or as the subtitle's "name (balance)".
            String shown = ((TextView) view).getText().toString();
            return view.getVisibility() == View.VISIBLE && (shown.equals(text) || shown.startsWith(text + " ("));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (anyText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
