/*
 * Shows the app's text input dialogs for a balance limit, a calendar name, a user name and an
 * email, and opens web pages and the store listing. Each dialog inflates the same
 * text_input_dialog layout, is built by getInputDialogBuilder and gets its own listener on show.
 * That listener replaces the Save button's click handling, so invalid input keeps the dialog open
 * with an error. Valid input goes to the caller's listener interface and closes the dialog.
 */
package co.meltato.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import co.meltato.R;
import co.meltato.databinding.TextInputDialogBinding;

import com.google.android.material.textfield.TextInputLayout;

public class NavigationUtil {

    public static void showBalanceLimitDialog(Activity context, String initial, BalanceLimitDialogListener listener) {
        // Inflated with no parent; the AlertDialog takes the root view as its content.
        TextInputDialogBinding textInputDialogBinding = DataBindingUtil.inflate(context.getLayoutInflater(), R.layout.text_input_dialog, null, false);
        textInputDialogBinding.setInputText(initial);
        AlertDialog dialog = getInputDialogBuilder(context)
                .setTitle(context.getString(R.string.limit_dialog_title))
                .setView(textInputDialogBinding.getRoot())
                .create();
        // Must be set before show(), because the listener runs once the dialog is shown and its
        // buttons exist.
        dialog.setOnShowListener(getBalanceLimitShowListener(dialog, textInputDialogBinding.nameInput, listener));
        dialog.show();
        // Asks for the keyboard to be visible whenever the dialog's window gets input focus, so
        // the user can type at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public static void openWebLink(Context context, String url) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // Opens url in a Custom Tab with an azure toolbar and the page title shown.
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.azure));
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(context, Uri.parse(url));
    }

    public static void showCalendarDialog(Activity context, String initial, NameChangeDialogListener listener) {
        TextInputDialogBinding textInputDialogBinding = DataBindingUtil.inflate(context.getLayoutInflater(), R.layout.text_input_dialog, null, false);
        textInputDialogBinding.setInputText(initial);
        AlertDialog dialog = getInputDialogBuilder(context)
                .setTitle(TextUtils.isEmpty(initial) ? R.string.add_calendar : R.string.change_calendar_name)
                .setView(textInputDialogBinding.getRoot())
                .create();
        dialog.setOnShowListener(getNameInputShowListener(dialog, textInputDialogBinding.nameInput, R.string.error_invalid_calendar_name, listener));
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public static void showUserNameChangeDialog(Activity context, String initial, NameChangeDialogListener listener) {
        TextInputDialogBinding textInputDialogBinding = DataBindingUtil.inflate(context.getLayoutInflater(), R.layout.text_input_dialog, null, false);
        textInputDialogBinding.setInputText(initial);
        // Only the user name dialog sets an explanatory message.
        textInputDialogBinding.setMessage(context.getString(R.string.change_name_message));
        AlertDialog dialog = getInputDialogBuilder(context)
                .setTitle(R.string.change_name)
                .setView(textInputDialogBinding.getRoot())
                .create();
        dialog.setOnShowListener(getNameInputShowListener(dialog, textInputDialogBinding.nameInput, R.string.error_invalid_name, listener));
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public static void showChangeEmailDialog(Activity context, String initial, EmailChangeDialogListener listener) {
        TextInputDialogBinding textInputDialogBinding = DataBindingUtil.inflate(context.getLayoutInflater(), R.layout.text_input_dialog, null, false);
        textInputDialogBinding.setInputText(initial);
        // Sets an empty message, unlike the name dialog's explanation.
        textInputDialogBinding.setMessage("");
        AlertDialog dialog = getInputDialogBuilder(context)
                .setTitle(R.string.change_email)
                .setView(textInputDialogBinding.getRoot())
                .create();
        dialog.setOnShowListener(getEmailInputShowListener(dialog, textInputDialogBinding.nameInput, R.string.error_invalid_email, listener));
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private static AlertDialog.Builder getInputDialogBuilder(Context context) {
        // Passing null listeners still creates both buttons. Save handling is attached later in
        // each OnShowListener, because AlertDialog dismisses itself after its own positive button
        // listener runs. Cancel just closes without calling any listener.
        return new AlertDialog.Builder(context, R.style.Dialog)
                .setCancelable(true)
                .setPositiveButton(R.string.save, null)
                .setNegativeButton(android.R.string.cancel, null);
    }

    private static DialogInterface.OnShowListener getBalanceLimitShowListener(final AlertDialog dialog, final TextInputLayout input, final BalanceLimitDialogListener listener) {
        return new DialogInterface.OnShowListener() {

            @Override
            public void onShow(final DialogInterface dialogInterface) {
                // getButton returns the button only once the dialog is shown, which is why this
                // setup lives in onShow.
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                // Restricts input to a number keyboard.
                input.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                // The keyboard's action key runs the same validation as tapping Save; returning
                // false leaves the editor's default action handling in place.
                input.getEditText().setOnEditorActionListener((v, actionId, event) -> {
                    button.performClick();
                    return false;
                });

                button.setOnClickListener(view -> {
                    String name = input.getEditText().getText().toString();
                    // Clears the error at the first edit, then removes itself; the removal is
                    // posted so it runs after the current change callback instead of during it.
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            input.setError("");
                            input.getEditText().post(() -> input.getEditText().removeTextChangedListener(this));
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    };
                    // A watcher is added on every tap, valid or not, and each one removes itself
                    // at the next edit.
                    input.getEditText().addTextChangedListener(watcher);

                    // Empty text gets its own message; any other text must parse as an int and
                    // pass the caller's isValidLimit.
                    if (name.isEmpty()) {
                        input.setError(input.getContext().getString(R.string.limit_validation_non_empty));
                    } else {
                        try {
                            // Text outside int range, such as "3000000000", throws here just like
                            // non-numeric text.
                            int i = Integer.valueOf(name);
                            if (listener.isValidLimit(i)) {
                                // The caller gets the limit before the dialog closes; for example
                                // "250" reaches onValidLimit as 250 when isValidLimit accepts it.
                                listener.onValidLimit(i);
                                dialogInterface.dismiss();
                            } else {
                                input.setError(input.getContext().getString(R.string.limit_validation_greater_than_zero));
                            }
                        } catch (NumberFormatException e) {
                            // A value that does not parse keeps the dialog open and shows an
                            // error.
                            input.setError(input.getContext().getString(R.string.limit_validation_greater_than_zero));
                        }
                    }
                });
            }
        };
    }

    private static DialogInterface.OnShowListener getNameInputShowListener(final AlertDialog dialog, final TextInputLayout input, final int errorText, final NameChangeDialogListener listener) {
        return new DialogInterface.OnShowListener() {

            @Override
            public void onShow(final DialogInterface dialogInterface) {
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

                // As in the limit dialog, the keyboard's action key acts like Save.
                input.getEditText().setOnEditorActionListener((v, actionId, event) -> {
                    button.performClick();
                    return false;
                });

                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        String name = input.getEditText().getText().toString();

                        // The caller alone decides validity; a valid name closes the dialog before
                        // onValidName runs, the opposite order to the limit dialog.
                        if (listener.isNameValid(name)) {
                            dialogInterface.dismiss();
                            listener.onValidName(name);
                        } else {
                            // The error stays until the next edit, when the watcher below clears
                            // it and removes itself; onInvalidName is called after the error is
                            // set.
                            input.setError(input.getContext().getString(errorText));
                            input.getEditText().addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    input.setError("");
                                    input.getEditText().post(() -> input.getEditText().removeTextChangedListener(this));
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                }
                            });
                            listener.onInvalidName(name);
                        }
                    }
                });
            }
        };
    }

    private static DialogInterface.OnShowListener getEmailInputShowListener(final AlertDialog dialog, final TextInputLayout input, final int errorText, final EmailChangeDialogListener listener) {
        return new DialogInterface.OnShowListener() {

            @Override
            public void onShow(final DialogInterface dialogInterface) {
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

                // Same action key behaviour as the other dialogs.
                input.getEditText().setOnEditorActionListener((v, actionId, event) -> {
                    button.performClick();
                    return false;
                });

                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        String email = input.getEditText().getText().toString();

                        // Follows the name flow: a valid email closes the dialog and then goes to
                        // onValidEmail.
                        if (listener.isEmailValid(email)) {
                            dialogInterface.dismiss();
                            listener.onValidEmail(email);
                        } else {
                            // An invalid email shows errorText until the next edit, after which
                            // onInvalidEmail is called with the rejected text.
                            input.setError(input.getContext().getString(errorText));
                            input.getEditText().addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    input.setError("");
                                    input.getEditText().post(() -> input.getEditText().removeTextChangedListener(this));
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                }
                            });
                            listener.onInvalidEmail(email);
                        }
                    }
                });
            }
        };
    }

    /**
     * isValidLimit is asked first, and onValidLimit receives only values it accepted.
     */
    public interface BalanceLimitDialogListener {
        void onValidLimit(int newLimit);

        boolean isValidLimit(int newLimit);
    }

    /**
     * On each Save, isNameValid decides and then exactly one of onValidName or onInvalidName is
     * called.
     */
    public interface NameChangeDialogListener {
        void onValidName(String name);

        boolean isNameValid(String name);

        void onInvalidName(String name);
    }

    /**
     * On each Save, isEmailValid decides and then exactly one of onValidEmail or onInvalidEmail is
     * called.
     */
    public interface EmailChangeDialogListener {
        void onValidEmail(String email);

        boolean isEmailValid(String email);

        void onInvalidEmail(String email);
    }

    public static void openStoreEntry(Activity activity) {
        final String appPackageName = activity.getPackageName();
        try {
            // The market: scheme opens the Play Store app; when no activity handles it,
            // startActivity throws ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // Falls back to the https store page for this package, which any browser can open.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
