/*
 * Screen for requesting a new verification email, built on the shared InputActivity. It creates a
 * ResendEmailVerificationViewModel and sets the input to accept email addresses. close is the
 * callback the view model uses to end the screen.
 */
package co.meltato.feature.authentication.verification;

import android.text.InputType;

import co.meltato.databinding.InputActivityBinding;
import co.meltato.feature.authentication.common.InputActivity;

/**
 * {@link android.app.Activity} used to resend the email verification.
 */
public class ResendEmailVerificationActivity
    extends InputActivity<ResendEmailVerificationViewModel>
    implements ResendEmailVerificationViewModel.Listener {

    @Override
    protected ResendEmailVerificationViewModel createViewModel() {
        // The activity serves as both the context and the listener for the view model.
        return new ResendEmailVerificationViewModel(this, getSnackbarHelper(), this);
    }

    @Override
    protected void setupViews(InputActivityBinding binding) {
        // Combining the text class with the email variation gives the email keyboard layout.
        binding.input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    @Override
    public void close() {
        finish();
    }
}
