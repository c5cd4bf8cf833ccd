/*
 * Shows the calendar name dialog over a bare AppCompatActivity and checks three things: it opens
 * filled with the current name, a blank name leaves it open without saving, and a valid name
 * reaches onValidName. Validity is decided by the listener passed in, here by trimming, so the
 * test's listener sets which names the dialog accepts.
 */
package co.meltato.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import co.meltato.R;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The calendar name dialog, a data-bound layout inflated through DataBindingUtil.
 */
@RunWith(RobolectricTestRunner.class)
public class TextInputDialogTest {

    /**
     * Set only by onValidName; stays null until a name is accepted.
     */
    private String saved;

    @Test
    public void theCalendarNameDialogShowsTheBoundNameAndRefusesABlankOne() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavigationUtil.showCalendarDialog(activity, "Household", new NavigationUtil.NameChangeDialogListener() {
            @Override public void onValidName(String name) { saved = name; }
            @Override public boolean isNameValid(String name) { return !name.trim().isEmpty(); }
            @Override public void onInvalidName(String name) { }
        });
        // Runs the posted main-thread work so the dialog is showing before getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextInputLayout input = dialog.findViewById(R.id.name_input);
        assertEquals("Household", input.getEditText().getText().toString());

        input.getEditText().setText("  ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two spaces fail isNameValid, so onValidName was not called and the dialog stays up for
        // another try.
        assertNull(saved);
        assertTrue(dialog.isShowing());

        input.getEditText().setText("Travel");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After a refusal the same dialog still accepts a valid name.
        assertEquals("Travel", saved);
    }
}
