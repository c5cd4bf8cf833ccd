/*
 * Supplies the texts and icons that turn the shared input screen into a password-reset form, and
 * sends the reset request. The token comes from handleDynamicLink and is sent together with the
 * new password once the input passes the password check. On a response the user sees a
 * confirmation and goes to login; a bad-request failure shows an invalid-token message with a
 * resend action, and other failures go to the listener's general request-error handling.
 */
package co.meltato.feature.authentication.resetpassword;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;

import co.meltato.MeltatoApplication;
import co.meltato.R;
import co.meltato.feature.authentication.common.InputViewModel;
import co.meltato.feature.common.ActivitySnackbarHelper;
import co.meltato.networking.error.ServerExceptionUtils;
import co.meltato.networking.model.authentication.ResetPasswordRequestData;
import co.meltato.util.DynamicLinkUtils;
import co.meltato.util.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordViewModel extends InputViewModel<ResetPasswordViewModel.Listener> {

    /**
     * Reset token taken from the dynamic link; it stays null until handleDynamicLink has run.
     */
    private String token;

    ResetPasswordViewModel(AppCompatActivity activity, ActivitySnackbarHelper snackbarHelper, ResetPasswordViewModel.Listener listener) {
        super(activity, snackbarHelper, listener);
        // Injection fills the service that the base class returns from getService.
        MeltatoApplication.getComponent().inject(this);
    }

    public void handleDynamicLink(String dynamicLink) {
        token = DynamicLinkUtils.getToken(dynamicLink);
    }

    @Override public Drawable getNavigationIcon() {
        return getDrawable(R.drawable.ic_close_charcoal_24);
    }

    @Override public String getTitle() {
        return getString(R.string.reset_password);
    }

    @Override public String getDescription() {
        return getString(R.string.reset_password_description);
    }

    @Override public Drawable getInputIcon() {
        return getDrawable(R.drawable.ic_lock_grey_24);
    }

    @Override public String getHint() {
        return getString(R.string.password_hint);
    }

    @Override public String getAction() {
        return getString(R.string.reset);
    }

    /**
     * Returns true in both branches; a password that fails the check never reaches the server.
     */
    @Override public boolean onAction() {
        if (StringUtils.isPasswordValid(getInput())) {
            launchRequestPasswordRequest();
        } else {
            getListener().onInvalidInput(getString(R.string.error_invalid_password));
        }

        return true;
    }

    private void launchRequestPasswordRequest() {
        // The request runs asynchronously, and the outcome arrives through one of the two
        // callbacks below.
        getService().resetPassword(new ResetPasswordRequestData(getInput(), token)).enqueue(new Callback<Void>() {
            @Override public void onResponse(Call<Void> call, Response<Void> response) {
                getSnackbarHelper().showConfirmation(R.string.reset_password_confirmation);
                getListener().showLoginScreen();
            }

            @Override public void onFailure(Call<Void> call, Throwable t) {
                // A bad request is reported as a rejected token; the snackbar's resend action
                // rebuilds the stack up to the forgot-password screen.
                if (ServerExceptionUtils.isBadRequest(t)) {
                    getSnackbarHelper().showError(R.string.error_reset_password_invalid_token, R.string.resend, view -> getListener().showResetPasswordScreen());
                } else {
                    getListener().handleRequestError(t);
                }
            }
        });
    }

    /**
     * Navigation callbacks the activity provides, on top of the input and error callbacks of the
     * base listener.
     */
    public interface Listener extends InputViewModel.Listener {
        void showLoginScreen();

        void showResetPasswordScreen();
    }
}
