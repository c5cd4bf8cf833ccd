/*
 * Settings screen that forwards UI actions to a SettingsViewModel and reacts to the EventListener
 * callbacks it implements. onCreate binds the layout, creates the view model with this activity
 * passed twice, and wires click handlers. These handlers open other screens, toggle switches, or
 * confirm in a dialog before calling the view model. onStart and onStop are passed on to the view
 * model. Navigating up returns RESULT_OK carrying a flag for whether the balance changed.
 */
package co.meltato.feature.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import co.meltato.R;
import co.meltato.databinding.SettingsActivityBinding;
import co.meltato.feature.common.error.ErrorHandlerActivity;
import co.meltato.feature.settings.collaborators.CollaboratorsActivity;
import co.meltato.feature.settings.profile.ProfileActivity;
import co.meltato.model.user.User;
import co.meltato.util.NavigationUtil;

public class SettingsActivity extends ErrorHandlerActivity
        implements SettingsViewModel.EventListener {

    /**
     * Extra key under which the caller reads the balance-changed flag from the result intent.
     */
    private static final String WAS_BALANCE_CHANGED = "balance_changed";

    private SettingsActivityBinding binding;
    private SettingsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.settings_activity);

        // This activity implements SettingsViewModel.EventListener, so passing it lets the view
        // model call back into the screen.
        viewModel = new SettingsViewModel(this, this);
        binding.setViewModel(viewModel);
        // Shows the up arrow; pressing it leads to onSupportNavigateUp, which sets the result and
        // finishes.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Avatar
        binding.user.image.setTextSize(R.dimen.text_subheading);
        // The avatar takes the user the view model holds at creation; onUserChanged later sets the
        // user on the included user binding.
        binding.user.image.setUser(binding.getViewModel().user.get());

        //On click listeners
        binding.userContainer.setOnClickListener(view -> {
            analytics.logFrom("profile_open", "settings");
            startActivity(new Intent(this, ProfileActivity.class));
        });

        binding.collaborators.setOnClickListener(view -> {
            analytics.logFrom("collaborators_open", "settings");
            startActivity(new Intent(this, CollaboratorsActivity.class));
        });

        // clearData runs only after the positive button; the confirmation snackbar appears right
        // after the call, without waiting for any result.
        binding.clearData.setOnClickListener(view -> new AlertDialog.Builder(
                new ContextThemeWrapper(SettingsActivity.this, R.style.Dialog))
                .setMessage(getString(R.string.clear_data_question))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    dialog.dismiss();
                    viewModel.clearData();
                    getSnackbarHelper().showConfirmation(R.string.clear_data_confirmation);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show()
        );

        // Tapping the whole row toggles its switch, so the row and the switch act as one control.
        binding.remindToAddNotification
                .setOnClickListener(view -> binding.remindToAddSwitch.toggle());

        // The appearance row toggles the dark-mode switch the same way.
        binding.appearance.setOnClickListener(view -> binding.darkModeSwitch.toggle());

        binding.email.setOnClickListener(view -> sendMail());

        binding.store.setOnClickListener(view -> {
            analytics.rate("settings");
            NavigationUtil.openStoreEntry(this);
        });

        binding.exportUserData.setOnClickListener(view -> viewModel.exportUserData());

        binding.downloadUserData.setOnClickListener(view -> viewModel.downloadUserData());

        binding.deleteAccount.setOnClickListener(view -> new AlertDialog.Builder(
                new ContextThemeWrapper(this, R.style.SettingsDialog))
                .setTitle(R.string.delete_account)
                .setView(R.layout.delete_account_dialog)
                .setNegativeButton(R.string.delete_account_cancel, (dialog, which) ->
                        dialog.cancel())
                .setPositiveButton(R.string.delete_account_confirm_deletion, (dialog, which) -> {
                    viewModel.confirmDeletion();
                })
                .show()
        );
    }

    @Override
    protected void onStart() {
        super.onStart();

        viewModel.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        viewModel.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        Intent resultOK = new Intent();
        // The caller reads the flag under WAS_BALANCE_CHANGED; returning true marks the up action
        // as handled.
        resultOK.putExtra(WAS_BALANCE_CHANGED, viewModel.wasBalancedChanged());
        setResult(Activity.RESULT_OK, resultOK);
        finish();
        return true;
    }

    @Override
    public void onUserChanged(User user) {
        binding.user.setUser(user);
    }

    @Override
    public void onOpenUrl(String url) {
        NavigationUtil.openWebLink(this, url);
    }

    @Override
    public void onDarkModeChanged(Boolean value) {
        // Recreating the activity rebuilds it so the changed dark-mode setting takes effect on
        // this screen.
        recreate();
    }

    @Override
    public void onExportSuccess() {
        getSnackbarHelper().showConfirmation(R.string.export_data_success);
    }

    @Override
    public void onExportFail() {
        // Export failures show the error with a retry that calls exportUserData again, while
        // download failures below only show a message.
        handleRequestError(R.string.export_data_error, view -> viewModel.exportUserData());
    }

    @Override
    public void onDownloadFail() {
        getSnackbarHelper().showConfirmation(R.string.download_data_failed);
    }

    @Override
    public void onPaidUserAccountDeletion() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(R.string.delete_account_paid_title);
        alertDialog.setMessage(getString(R.string.delete_account_paid_message));
        // The cast selects the DialogInterface.OnClickListener overload of setButton; a null
        // listener leaves the OK button to just dismiss the dialog.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                (DialogInterface.OnClickListener) null);
        alertDialog.show();
    }

    @Override
    public void onAccountDeletionFail() {
        handleRequestError(R.string.error_no_internet);
    }

    @Override
    public void forceLogout() {
        logout();
    }

    @Override
    public void onBalanceWarningSet(String balance) {
        NavigationUtil.showBalanceLimitDialog(this, balance,
                new NavigationUtil.BalanceLimitDialogListener() {
                    @Override
                    public void onValidLimit(int limit) {
                        viewModel.setBalanceLimit(limit);
                    }

                    @Override
                    public boolean isValidLimit(int limit) {
                        // Only strictly positive limits count as valid; 0 and negative values are
                        // rejected.
                        return limit > 0;
                    }
                });
    }

    private void sendMail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type targets email apps; the recipient and the view model's default
        // body are prefilled before the chooser opens.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL,
                new String[]{"feedback@company.example"});
        emailIntent.putExtra(Intent.EXTRA_TEXT, binding.getViewModel().getDefaultEmailContent());

        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_us_an_email)));
    }
}
