/*
 * Supplies the forgot-password screen's title, description, icons, hint and action label from
 * resources. onAction checks the typed text as an email address and, if it passes, sends it to the
 * account service's forgotPassword call. A response reports success to the listener. A failure
 * goes to handleFailure, whose retry runs onAction again on the text as it then stands.
 */
package co.meltato.feature.authentication.forgotpassword;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import co.meltato.MeltatoApplication;
import co.meltato.R;
import co.meltato.feature.authentication.common.InputViewModel;
import co.meltato.feature.common.ActivitySnackbarHelper;
import co.meltato.networking.model.authentication.EmailRequestData;
import co.meltato.util.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Input screen that asks for the account's email address and sends a password-reset email to it.
 */
public class ForgotPasswordViewModel extends InputViewModel<ForgotPasswordViewModel.Listener> {

    /**
     * Called once the server has accepted the request.
     */
    public interface Listener extends InputViewModel.Listener {
        void onResetEmailSent();
    }

    public ForgotPasswordViewModel(AppCompatActivity activity, ActivitySnackbarHelper helper, Listener listener) {
        super(activity, helper, listener);
        // Fills the inherited service through the app component. getService returns null before
        // this runs, so the constructor must finish before onAction.
        MeltatoApplication.getComponent().inject(this);
    }

    @Override
    public Drawable getNavigationIcon() {
        return getDrawable(R.drawable.ic_close_charcoal_24);
    }

    @Override
    public String getTitle() {
        return getString(R.string.forgot_password);
    }

    @Override
    public String getDescription() {
        return getString(R.string.forgot_password_description);
    }

    @Override
    public Drawable getInputIcon() {
        return getDrawable(R.drawable.ic_email_grey_24);
    }

    @Override
    public String getHint() {
        return getString(R.string.email);
    }

    @Override
    public String getAction() {
        return getString(R.string.send);
    }

    /**
     * An invalid address is reported through onInvalidInput and nothing is sent. Always returns
     * true.
     */
    @Override
    public boolean onAction() {
        // getInput holds the text from the last afterInputChanged, or null before the first edit.
        if (StringUtils.isValidEmail(getInput())) {
            launchForgotPasswordRequest();
        } else {
            // In InputActivity this sets the error on the input layout, and no request is made.
            getListener().onInvalidInput(getString(R.string.error_invalid_email));
        }
        // A true result tells the editor that the action was handled.
        return true;
    }

    private void launchForgotPasswordRequest() {
        // The request body is built from the input at send time, and the call runs asynchronously
        // through enqueue.
        getService().forgotPassword(new EmailRequestData(getInput())).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                // This runs for any HTTP response, including error statuses.
                getListener().onResetEmailSent();
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                // The retry that handleFailure attaches calls onAction, which validates and sends
                // the current input again.
                handleFailure(t);
            }
        });
    }
}
