/*
 * Password-reset screen built on InputActivity: it turns the shared input field into a masked
 * password entry with a visibility toggle and creates a ResetPasswordViewModel that reports back
 * through this activity. On each start it reads the Firebase Dynamic Link from the launching
 * intent and hands the link text to the view model, which extracts the reset token from it. The
 * navigation methods rebuild the back stack from the landing screen, optionally followed by the
 * forgot-password screen.
 */
package co.meltato.feature.authentication.resetpassword;

import android.content.res.ColorStateList;
import android.text.InputType;

import androidx.core.app.TaskStackBuilder;

import co.meltato.databinding.InputActivityBinding;
import co.meltato.feature.authentication.common.InputActivity;
import co.meltato.feature.authentication.forgotpassword.ForgotPasswordActivity;
import co.meltato.feature.authentication.landing.LandingActivity;
import co.meltato.util.ContextExtensions;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public class ResetPasswordActivity extends InputActivity<ResetPasswordViewModel> implements ResetPasswordViewModel.Listener {

    /**
     * Kept from createViewModel so onStart can forward the dynamic link to the same instance.
     */
    private ResetPasswordViewModel viewModel;

    @Override protected ResetPasswordViewModel createViewModel() {
        return viewModel = new ResetPasswordViewModel(this, getSnackbarHelper(), this);
    }

    @Override protected void setupViews(InputActivityBinding binding) {
        binding.inputLayout.setPasswordVisibilityToggleEnabled(true);
        binding.inputLayout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(ContextExtensions.getThemeColor(this, android.R.attr.textColorSecondary)));
        // Combining the text class with the password variation makes the field mask its
        // characters.
        binding.input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override protected void onStart() {
        super.onStart();

        // Runs on every start, and the activity-bound listener is removed when the activity stops;
        // data is null when the intent carries no link.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, data -> {
                    if (data != null) viewModel.handleDynamicLink(data.getLink().toString());
                });
    }

    /**
     * Replaces this screen with the landing screen in a fresh stack; returning false means the
     * default up navigation is not performed as well.
     */
    @Override public boolean onSupportNavigateUp() {
        finish();

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);

        taskStackBuilder.addNextIntent(LandingActivity.getLogoutIntent(this));

        taskStackBuilder.startActivities();
        return false;
    }

    @Override public void showLoginScreen() {
        logout();
    }

    /**
     * Two intents are stacked, forgot-password above landing, so Back from forgot-password returns
     * to the landing screen.
     */
    @Override public void showResetPasswordScreen() {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);

        taskStackBuilder.addNextIntent(LandingActivity.getLogoutIntent(this));

        taskStackBuilder.addNextIntent(ForgotPasswordActivity.getForgotPasswordIntent(this, null));

        taskStackBuilder.startActivities();
    }
}
