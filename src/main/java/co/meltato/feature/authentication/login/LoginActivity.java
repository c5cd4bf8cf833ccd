/*
 * Shows the login screen, binds a LoginViewModel whose callbacks come back to this activity, and
 * wires the login button to the model's login method. A launch carrying the force-logout flag
 * shows an error message as soon as the screen is created. The model's forgot-password callback
 * starts the forgot-password screen for a result, and a successful result is answered with a
 * confirmation message.
 */
package co.meltato.feature.authentication.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.meltato.R;
import co.meltato.databinding.LoginActivityBinding;
import co.meltato.feature.authentication.AuthenticationActivity;
import co.meltato.feature.authentication.forgotpassword.ForgotPasswordActivity;
import co.meltato.util.KeyboardHelper;

public class LoginActivity extends AuthenticationActivity implements LoginViewModel.LoginListener {

    /**
     * Intent extra read in onCreate; when it is absent the default is false, so a plain launch
     * shows no error.
     */
    private static final String ARG_FORCE_LOGOUT = "forceLogout";
    /**
     * Request code that ties the forgot-password launch to its result in onActivityResult.
     */
    private static final int FORGOT_PASSWORD_CODE = 111;

    private LoginActivityBinding binding;

    public static Intent getForceLogoutIntent(Context context) {
        return new Intent(context, LoginActivity.class).putExtra(ARG_FORCE_LOGOUT, true);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.login_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // The activity serves as both the login listener and the request error listener, so every
        // outcome of the view model comes back here.
        LoginViewModel model = new LoginViewModel(this, this);
        binding.setViewModel(model);

        binding.collapsingToolbar.setTitle(getString(R.string.log_in_to_your_account));
        binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedToolbarTextAppearance);

        setup(binding.toolbar, binding.loadingIndicator, binding.login, binding.emailLayout, binding.passwordLayout);

        if (getIntent().getBooleanExtra(ARG_FORCE_LOGOUT, false)) getSnackbarHelper().showError(R.string.error_force_logout);

        // The lambda captures this model instance, so clicks always go to the model bound to the
        // layout above.
        binding.login.setOnClickListener(view -> model.login());

        // The keyboard opens on the email field after a 500 ms delay instead of immediately.
        KeyboardHelper.delayShow(binding.emailLayout, 500);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled results are only passed to super and show nothing.
        if (requestCode == FORGOT_PASSWORD_CODE && resultCode == RESULT_OK) {
            getSnackbarHelper().showConfirmation(R.string.recovery_email_sent);
        }
    }

    @Override public void onForgotPassword(String email) {
        startActivityForResult(ForgotPasswordActivity.getForgotPasswordIntent(this, email), FORGOT_PASSWORD_CODE);
    }
}
