package co.meltato.feature.authentication.forgotpassword;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;

import co.meltato.databinding.InputActivityBinding;
import co.meltato.feature.authentication.common.InputActivity;

/**
 * Asks for the account's email address and has the server send the password-reset email to it.
 * It finishes with RESULT_OK once the server accepted the request.
 */
public class ForgotPasswordActivity extends InputActivity<ForgotPasswordViewModel> implements ForgotPasswordViewModel.Listener {

    private static final String ARG_EMAIL = "email";

    /**
     * The email prefills the input; null leaves it empty.
     */
    public static Intent getForgotPasswordIntent(Context context, String email) {
        return new Intent(context, ForgotPasswordActivity.class).putExtra(ARG_EMAIL, email);
    }

    @Override protected ForgotPasswordViewModel createViewModel() {
        return new ForgotPasswordViewModel(this, getSnackbarHelper(), this);
    }

    @Override protected void setupViews(InputActivityBinding binding) {
        binding.input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        binding.input.setText(getIntent().getStringExtra(ARG_EMAIL));
    }

    @Override public void onResetEmailSent() {
        setResult(RESULT_OK);
        finish();
    }
}
