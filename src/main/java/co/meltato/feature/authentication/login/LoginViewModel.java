/*
 * Validates the entered credentials and starts the login request through the base view model,
 * using the in-progress flag so that a second call during an attempt does nothing. It also hands
 * the entered email to the forgot-password flow, but only when that email is well formed.
 */
package co.meltato.feature.authentication.login;

import co.meltato.MeltatoApplication;
import co.meltato.feature.authentication.AuthenticationViewModel;
import co.meltato.feature.common.error.RequestErrorListener;
import co.meltato.networking.model.authentication.OAuthService;
import co.meltato.util.SessionHelper;
import co.meltato.util.StringUtils;

import javax.inject.Inject;

public class LoginViewModel extends AuthenticationViewModel {

    public interface LoginListener extends AuthenticationListener {
        void onForgotPassword(String email);
    }

    /**
     * Filled by the application component inside the constructor, so they are set before any
     * method below can run.
     */
    @Inject OAuthService service;
    @Inject SessionHelper sessionHelper;

    private final LoginListener listener;

    public LoginViewModel(LoginListener listener, RequestErrorListener errorListener) {
        super(listener, errorListener);
        MeltatoApplication.getComponent().inject(this);
        this.listener = listener;
    }

    /**
     * The flag is set before validation, and the listener and request are reached only when the
     * input is valid; the method returns true on every path.
     */
    public boolean login() {
        if (!isAuthenticationInProgress()) {
            setAuthenticationInProgress(true);

            if (isInputValid()) {
                listener.onAuthenticationStarted();

                launchLoginRequest(getEmail(), getPassword(), service, sessionHelper);
            }
        }
        return true;
    }

    public void forgotPassword() {
        // A malformed entry such as "abc" is sent as null, so the next screen gets no email to
        // start from.
        listener.onForgotPassword(StringUtils.isValidEmail(getEmail()) ? getEmail() : null);
    }
}
