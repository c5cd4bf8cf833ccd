/*
 * Holds the signup form state and runs the account creation request, then logs the new user in.
 * The name arrives from the layout through afterNameChanged, while email and password come from
 * the AuthenticationViewModel base. signup() uses the inherited in-progress flag to refuse
 * overlapping attempts and validates the name before the base checks email and password. It then
 * posts the request through the injected RemoteAccountSource. On a response it records
 * install-referrer analytics and starts the inherited login flow. On failure it clears the flag,
 * restores the button and hands the error to the error listener with a retry that calls signup
 * again.
 */
package co.meltato.feature.authentication.signup;

import android.text.Editable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import co.meltato.MeltatoApplication;
import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.feature.authentication.AuthenticationViewModel;
import co.meltato.networking.model.authentication.OAuthService;
import co.meltato.networking.model.authentication.SignupRequestData;
import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.storage.repository.account.RemoteAccountSource;
import co.meltato.util.SessionHelper;

import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupViewModel extends AuthenticationViewModel {

    /**
     * Written only by afterNameChanged, so it stays null until the user types in the name field.
     */
    @Bindable public String name;

    private final SignupListener listener;
    @Inject OAuthService authService;
    @Inject RemoteAccountSource service;
    @Inject SessionHelper sessionHelper;
    @Inject AccountRepository accountRepository;
    @Inject AnalyticsManager analyticsManager;

    /**
     * Adds the name error and button restore callbacks to the ones the base view model already
     * uses.
     */
    interface SignupListener extends AuthenticationListener {
        void onInvalidName();
        void onStopProgressButton();
    }

    SignupViewModel(@NonNull SignupActivity listener) {
        // The activity serves as both listeners the base constructor takes.
        super(listener, listener);
        // Fills the @Inject fields, which launchSignupRequest reads when the response arrives.
        MeltatoApplication.getComponent().inject(this);
        this.listener = listener;
    }

    public void afterNameChanged(@NonNull Editable editable) {
        name = editable.toString();
        // Typing into the name field may remove error messages left from an earlier attempt.
        clearErrorFieldsIfNeeded();
    }

    /**
     * Returns true only when a request was actually sent. It returns false if a request is already
     * running or if validation fails. The flag is set before validation so that a second tap
     * during the checks is refused.
     */
    public boolean signup() {
        if (!isAuthenticationInProgress()) {
            setAuthenticationInProgress(true);
            if (isInputValid()) {
                SignupRequestData data = new SignupRequestData(getEmail(), getPassword(), name);
                launchSignupRequest(data);
                listener.onAuthenticationStarted();
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean isInputValid() {
        // The name is checked first, so the base email and password checks run only when the name
        // passes.
        if (isNameValid(name)) {
            return super.isInputValid();
        }
        listener.onInvalidName();
        clearErrors();
        // Clears the flag set in signup(), so the user can submit again after fixing the name.
        setAuthenticationInProgress(false);
        return false;
    }

    private boolean isNameValid(@Nullable String name) {
        // isEmpty treats null and "" as empty, and trim rejects a name made only of spaces, such
        // as "   ", whose trimmed length is 0.
        return !TextUtils.isEmpty(name) && name.trim().length() > 0;
    }

    private void launchSignupRequest(@NonNull SignupRequestData data) {
        service.signup(data).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Referrer reading and analytics sit in their own try, so a failure there still
                // lets the login below run.
                try {
                    handleReferrer(data.email, accountRepository.getReferrerDetails());
                } catch (Exception e) {
                    // The logging call is wrapped as well, so an error from Crashlytics itself
                    // cannot stop the login either.
                    try {
                        FirebaseCrashlytics.getInstance().log("Referrer details parsing failed.");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Logs in with the same email and password that were just sent, so the user needs
                // no second step.
                launchLoginRequest(data.email, data.password, authService, sessionHelper);
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                setAuthenticationInProgress(false);
                listener.onStopProgressButton();
                // The retry action runs the whole signup() again, including validation and the
                // in-progress guard.
                getErrorListener().handleRequestError(t, view -> signup());
            }
        });
    }

    /**
     * Registers with analytics only when referrer details exist and the referrer string is not
     * empty. It passes the click and install-begin times as given in seconds.
     */
    private void handleReferrer(String email, @Nullable ReferrerDetails referrerDetails) {
        if (referrerDetails != null) {
            String installReferrer = referrerDetails.getInstallReferrer();
            if (!TextUtils.isEmpty(installReferrer)) {
                long referrerClickTimestampSeconds = referrerDetails.getReferrerClickTimestampSeconds();
                long installBeginTimestampSeconds = referrerDetails.getInstallBeginTimestampSeconds();
                analyticsManager.register(
                    email,
                    installReferrer,
                    referrerClickTimestampSeconds,
                    installBeginTimestampSeconds);
            }
        }
    }

}
