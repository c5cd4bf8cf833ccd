/*
 * Drives the collaborators screen through the same path a user takes (home, then settings, then
 * collaborators) and checks the outcome in the test server's Store. A paid owner's team gets a
 * second member written straight into the Store before the screen opens, so the list starts with
 * that member's row plus the add row. Tests invite by typing into the last row and remove a member
 * through the confirmation dialog. A free account instead sees a single upgrade row that leads to
 * the plans screen. Waits poll the Store or the views because requests complete off the main
 * thread.
 */
package co.meltato.feature.settings.collaborators;

import static co.meltato.Screens.follow;
import static co.meltato.Screens.idle;
import static co.meltato.Screens.layOut;
import static co.meltato.Screens.logIn;
import static co.meltato.Screens.makePremium;
import static co.meltato.Screens.newEmail;
import static co.meltato.Screens.openHome;
import static co.meltato.Screens.shows;
import static co.meltato.Screens.store;
import static co.meltato.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.R;
import co.meltato.Screens;
import co.meltato.feature.billing.plans.PlansActivity;
import co.meltato.feature.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Store;

/**
 * The collaborators screen as settings opens it from home, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class CollaboratorsActivityTest {

    /**
     * Address of the second member; openWithBob signs it up and adds it to the team, and the
     * refusal test later retypes it in upper case.
     */
    private final String bob = newEmail("bob");
    /**
     * The owner's team as the Store holds it, so assertions see the server's members and invites
     * rather than what the screen shows.
     */
    private Store.Team team;

    /**
     * Opens the screen by clicking home's settings button and then the collaborators row, so the
     * navigation is covered as well as the screen.
     */
    private static CollaboratorsActivity openCollaborators() throws InterruptedException {
        Activity home = openHome();
        home.findViewById(R.id.settings).performClick();
        SettingsActivity settings = follow(home, SettingsActivity.class);
        settings.findViewById(R.id.collaborators).performClick();
        return follow(settings, CollaboratorsActivity.class);
    }

    private static Store.Team teamOf(String email) {
        int owner = store().userByEmail(email).id;
        // findFirst().get() throws NoSuchElementException when the user owns no team; if the user
        // owns several, whichever the map yields first is taken.
        return store().teams.values().stream().filter(t -> t.ownerId == owner).findFirst().get();
    }

    /** Types into the add row and presses done. */
    private static void invite(RecyclerView list, String email) {
        // The add row is the last child only after the RecyclerView has laid out its rows; an
        // unlaid list has no children for getChildAt to return.
        layOut(list);
        EditText field = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.email);
        field.setText(email);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Runs the main-thread work the done action posted, before the caller starts waiting on
        // the Store.
        idle();
    }

    /** A paid owner whose team has Bob in it opens the screen, which lists Bob and the add row. */
    private CollaboratorsActivity openWithBob(String owner) throws InterruptedException {
        String email = logIn(owner);
        makePremium(email);
        store().signUp("Bob", bob, Screens.PASSWORD);
        team = teamOf(email);
        // The member is added by id straight into the Store's team, skipping the invite flow, so
        // the screen loads it as an existing member.
        team.memberIds.add(store().userByEmail(bob).id);
        CollaboratorsActivity screen = openCollaborators();
        RecyclerView list = screen.findViewById(R.id.list);
        // Two items are the seeded member's row and the add row; the null check covers the time
        // before the adapter is set.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return screen;
    }

    @Test
    public void membersAreListedInvitedAndRemoved() throws Exception {
        CollaboratorsActivity screen = openWithBob("owner");
        RecyclerView list = screen.findViewById(R.id.list);
        layOut(list);
        // Row 0 is the seeded member.
        assertTrue(shows(list.getChildAt(0), "Bob"));

        String carol = newEmail("carol");
        invite(list, carol);
        // An invite lands in the team's invited set, not in memberIds, so the member count is
        // unchanged at this point.
        waitFor(() -> team.invited.contains(carol));

        layOut(list);
        // Row 0 is still the seeded member; its remove button only opens a dialog, and the removal
        // is sent on the positive button.
        list.getChildAt(0).findViewById(R.id.remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> team.memberIds.isEmpty());
        // Removing the member leaves the pending invite in place.
        assertTrue(team.invited.contains(carol));
    }

    @Test
    public void anInvalidEmailOrAMemberIsRefused() throws Exception {
        CollaboratorsActivity screen = openWithBob("refuse");
        RecyclerView list = screen.findViewById(R.id.list);

        invite(list, "not-an-address");
        waitFor(() -> shows(screen, screen.getString(R.string.error_invalid_email)));
        // The upper-cased address still matches the existing member, so the membership check
        // ignores case.
        invite(list, bob.toUpperCase());
        waitFor(() -> shows(screen, screen.getString(R.string.error_allready_a_member)));
        // Neither refusal reaches the Store: no invite is recorded and the one member remains.
        assertTrue(team.invited.isEmpty());
        assertEquals(1, team.memberIds.size());
    }

    @Test
    public void pastThePlansLimitTheUpgradeRowLeadsToThePlans() throws Exception {
        // No makePremium here, so the account stays on the free plan.
        logIn("limited");
        CollaboratorsActivity screen = openCollaborators();
        RecyclerView list = screen.findViewById(R.id.list);
        // A single item means only the upgrade row is listed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layOut(list);
        View row = list.getChildAt(0);
        // No add row: the free plan takes no collaborators.
        assertNull(row.findViewById(R.id.email));

        row.findViewById(R.id.upgrade).performClick();
        // The upgrade click must start the plans screen, which follow resolves from the screen.
        follow(screen, PlansActivity.class);
    }
}
