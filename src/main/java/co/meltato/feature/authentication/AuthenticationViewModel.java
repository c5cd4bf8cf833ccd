/*
 * Holds the email and password as the user types, checks them and sends the password-grant login
 * request, reporting each step to the listener. A validation failure sets a flag, so the next edit
 * in either field asks the listener to clear the errors it shows. On API 23 and up, both values
 * are encrypted and stored with their IVs before the request is sent. A successful response saves
 * the token and navigates home. A failed status or empty body reports failure, and a network
 * failure also gives the error listener a retry action that resends the same request.
 */
package co.meltato.feature.authentication;

import android.os.Build;
import android.text.Editable;

import co.meltato.MeltatoApplication;
import co.meltato.feature.common.error.ErrorHandlerViewModel;
import co.meltato.feature.common.error.RequestErrorListener;
import co.meltato.networking.model.authentication.AuthToken;
import co.meltato.networking.model.authentication.OAuthService;
import co.meltato.storage.keystore.EnCryptor;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.util.SessionHelper;
import co.meltato.util.StringUtils;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationViewModel extends ErrorHandlerViewModel {

  private static final String TAG = "LOGIN";

  private final AuthenticationListener authenticationListener;

  @Inject
  public EnCryptor enCryptor;
  @Inject
  public GeneralPreferences generalPreferences;

  /**
   * Read and written by subclasses through the accessors. It is reset to false on invalid input
   * and when any response or failure arrives.
   */
  private boolean authenticationInProgress;
  private boolean clearErrors;
  private String email;
  private String password;

  protected AuthenticationViewModel(AuthenticationListener authenticationListener, RequestErrorListener requestErrorListener) {
    super(requestErrorListener);
    this.authenticationListener = authenticationListener;
    // Injection happens inside the constructor, so enCryptor and generalPreferences are set before
    // any other method here can run.
    MeltatoApplication.getComponent().inject(this);
  }

  protected boolean isAuthenticationInProgress() {
    return authenticationInProgress;
  }

  protected void setAuthenticationInProgress(boolean authenticationInProgress) {
    this.authenticationInProgress = authenticationInProgress;
  }

  protected String getEmail() {
    return email;
  }

  /**
   * Each edit replaces the stored email with the full current text of the field.
   */
  public void afterEmailChanged(Editable editable) {
    email = editable.toString();
    clearErrorFieldsIfNeeded();
  }

  protected String getPassword() {
    return password;
  }

  public void afterPasswordChanged(Editable editable) {
    password = editable.toString();
    clearErrorFieldsIfNeeded();
  }

  protected boolean isInputValid() {
    // The email is checked before the password, so when both are invalid only the email error is
    // shown.
    if (!StringUtils.isValidEmail(email)) {
      authenticationListener.onEmailError();
      clearErrors = true;
      authenticationInProgress = false;
      return false;
    }
    if (!StringUtils.isPasswordValid(password)) {
      authenticationListener.onPasswordError();
      clearErrors = true;
      authenticationInProgress = false;
      return false;
    }
    return true;
  }

  protected void clearErrors() {
    clearErrors = true;
  }

  /**
   * Fires the clear callback at most once per error round, because the flag is reset right after
   * it.
   */
  protected void clearErrorFieldsIfNeeded() {
    if (clearErrors) {
      authenticationListener.onClearErrors();
      clearErrors = false;
    }
  }

  protected void launchLoginRequest(String email, String password, OAuthService oAuthService,
                                    SessionHelper sessionHelper) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      try {
        // Each IV is read straight after its own encryption call and stored next to that
        // ciphertext.
        generalPreferences.setEmail(enCryptor.encryptText("email", email));
        generalPreferences.setEmailIv(enCryptor.getIv());
        generalPreferences.setPassword(enCryptor.encryptText("password", password));
        generalPreferences.setPasswordIv(enCryptor.getIv());
      } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidKeyException | NoSuchPaddingException | InvalidAlgorithmParameterException | IOException | BadPaddingException | IllegalBlockSizeException e) {
        // A crypto failure is only printed, and the login request below is sent anyway.
        e.printStackTrace();
      }
    }

    // The form fields follow the OAuth password grant: username, password and grant_type set to
    // password.
    Map<String, String> requestBody = new HashMap<>();
    requestBody.put("username", email);
    requestBody.put("password", password);
    requestBody.put("grant_type", "password");

    oAuthService.login(requestBody).enqueue(new Callback<AuthToken>() {
      @Override
      public void onResponse(Call<AuthToken> call, Response<AuthToken> response) {
        setAuthenticationInProgress(false);
        // A non-2xx status and a 2xx reply with no body are both treated as a failed login.
        if (!response.isSuccessful() || response.body() == null) {
          authenticationListener.onAuthenticationFailed();
          return;
        }
        sessionHelper.saveToken(response.body());
        authenticationListener.onNavigateToHome();
      }

      @Override
      public void onFailure(Call<AuthToken> call, Throwable t) {
        setAuthenticationInProgress(false);
        authenticationListener.onAuthenticationFailed();
        // retrying restarts the login with the same credentials
        getErrorListener().handleRequestError(t, view -> {
          // The retry marks progress and shows the spinner before resending, as a fresh start
          // would.
          setAuthenticationInProgress(true);
          authenticationListener.onAuthenticationStarted();
          launchLoginRequest(email, password, oAuthService, sessionHelper);
        });
      }
    });
  }

  public interface AuthenticationListener extends AuthInputErrorHandler {

    void onAuthenticationStarted();

    void onAuthenticationFailed();

    void onNavigateToHome();

  }

}
