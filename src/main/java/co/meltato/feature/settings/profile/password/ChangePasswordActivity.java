package co.meltato.feature.settings.profile.password;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.meltato.R;
import co.meltato.databinding.ChangePasswordActivityBinding;
import co.meltato.feature.common.error.ErrorHandlerActivity;

/**
 * Changes the password: the current one and a new one, sent on confirm. Ends with RESULT_OK once
 * the server has accepted the new password, which the profile screen confirms.
 */
public class ChangePasswordActivity extends ErrorHandlerActivity implements ChangePasswordViewModel.Listener {

    private ChangePasswordActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.change_password_activity);
        binding.setViewModel(new ChangePasswordViewModel(this));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onOldPasswordError() {
        binding.oldPassword.setError(getString(R.string.error_current_password_required));
    }

    @Override
    public void onNewPasswordError() {
        binding.newPassword.setError(getString(R.string.error_invalid_password));
    }

    @Override
    public void onClearErrors() {
        binding.oldPassword.setError(null);
        binding.newPassword.setError(null);
    }

    @Override
    public void onPasswordChanged() {
        setResult(RESULT_OK);
        finish();
    }
}
