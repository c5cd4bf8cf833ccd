/*
 * Supplies the text, icons and action for the shared input screen when requesting a new
 * verification email, and sends that request. onAction checks the typed address with
 * StringUtils.isValidEmail and either sends the request or reports an invalid-email error through
 * the listener. After a successful request it shows a confirmation snackbar, then closes the
 * screen one second later through Listener.close. Failures, including non-success HTTP codes, go
 * to the inherited handleFailure.
 */
package co.meltato.feature.authentication.verification;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class ResendEmailVerificationViewModel
    extends InputViewModel<ResendEmailVerificationViewModel.Listener> {

    public interface Listener extends InputViewModel.Listener {
        void close();
    }

    ResendEmailVerificationViewModel(AppCompatActivity activity,
                                     ActivitySnackbarHelper helper,
                                     Listener listener) {
        super(activity, helper, listener);
        // Fills the injected fields, including the service used by launchVerifyEmailRequest.
        MeltatoApplication.getComponent().inject(this);
    }

    @NonNull
    @Override
    public Drawable getNavigationIcon() {
        return getDrawable(R.drawable.ic_close_charcoal_24);
    }

    @NonNull
    @Override
    public String getTitle() {
        return getString(R.string.email_verification);
    }

    @Nullable
    @Override
    public String getDescription() {
        return getString(R.string.email_verification_description);
    }

    @NonNull
    @Override
    public Drawable getInputIcon() {
        return getDrawable(R.drawable.ic_email_grey_24);
    }

    @NonNull
    @Override
    public String getHint() {
        return getString(R.string.email);
    }

    @NonNull
    @Override
    public String getAction() {
        return getString(R.string.resend);
    }

    @Override
    public boolean onAction() {
        if (StringUtils.isValidEmail(getInput())) {
            launchVerifyEmailRequest();
        } else {
            getListener().onInvalidInput(getString(R.string.error_invalid_email));
        }
        return true;
    }

    private void launchVerifyEmailRequest() {
        getService().resendVerificationEmail(new EmailRequestData(getInput())).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (!response.isSuccessful()) {
                    // Non-2xx replies reach onResponse, so they are turned into an exception with
                    // text such as "404 Not Found" and handled like a network failure.
                    handleFailure(new Exception(response.code() + " " + response.message()));
                    return;
                }
                getSnackbarHelper().showConfirmation(R.string.verify_email_sent);
                // The Handler is tied to the thread running this callback, and waits one second
                // after the confirmation before calling close.
                Handler handler = new Handler();
                handler.postDelayed(() -> getListener().close(), 1000);
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, Throwable t) {
                handleFailure(t);
            }
        });
    }
}
