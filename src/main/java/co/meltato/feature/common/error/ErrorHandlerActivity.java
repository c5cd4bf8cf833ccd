/*
 * Base activity that turns request failures into snackbar messages or session actions, and
 * rebuilds itself when night mode changes. onCreate records the night mode and injects
 * dependencies. setContentView must run before any error handler, since the handlers use the
 * snackbar helper it creates. The Throwable handler sorts errors by type, and server errors by
 * force-update, expired-account and HTTP status checks. An online 401 triggers automatic login
 * from stored, decrypted credentials on API 23 and above, or a logout otherwise. Every
 * handleRequestError overload ends with the afterErrorHandled hook.
 */
package co.meltato.feature.common.error;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.TaskStackBuilder;

import co.meltato.MeltatoApplication;
import co.meltato.R;
import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.feature.authentication.landing.LandingActivity;
import co.meltato.feature.authentication.login.LoginActivity;
import co.meltato.feature.authentication.verification.ResendEmailVerificationActivity;
import co.meltato.feature.common.ActivitySnackbarHelper;
import co.meltato.feature.update.ForceUpdateActivity;
import co.meltato.networking.NetworkStatusMonitor;
import co.meltato.networking.error.ConnectionException;
import co.meltato.networking.error.OfflineActionException;
import co.meltato.networking.error.ServerException;
import co.meltato.networking.error.ServerExceptionUtils;
import co.meltato.networking.model.authentication.AuthToken;
import co.meltato.networking.model.authentication.OAuthService;
import co.meltato.storage.keystore.DeCryptor;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.util.SessionHelper;
import co.meltato.util.UiModeUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;
import javax.net.ssl.SSLPeerUnverifiedException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErrorHandlerActivity extends AppCompatActivity implements RequestErrorListener {

  @Inject public AnalyticsManager analytics;
  @Inject SessionHelper sessionHelper;
  @Inject public NetworkStatusMonitor networkStatusMonitor;

  @Inject DeCryptor deCryptor;
  @Inject GeneralPreferences generalPreferences;
  @Inject OAuthService service;

  private ActivitySnackbarHelper snackbarHelper;

  /**
   * Night mode seen at creation, which onResume compares with the current mode.
   */
  private boolean isNight;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isNight = UiModeUtil.isNightMode(this);
    MeltatoApplication.getComponent().inject(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A mode change while paused recreates the activity so it is rebuilt under the new mode.
    if ((isNight != UiModeUtil.isNightMode(this))) {
      recreate();
    }
  }

  @Override
  public void setContentView(@LayoutRes int layoutResID) {
    super.setContentView(layoutResID);
    // The snackbar helper exists only after setContentView(int). An activity that sets its layout
    // another way leaves it null for the error handlers.
    snackbarHelper = new ActivitySnackbarHelper(this);
  }

  public ActivitySnackbarHelper getSnackbarHelper() {
    return snackbarHelper;
  }

  @Override
  public void handleRequestError(Throwable e, View.OnClickListener onClickListener) {
    e.printStackTrace();
    // Peer verification failures offer a retry through the caller's listener, which may be null.
    if (e instanceof SSLPeerUnverifiedException) {
      snackbarHelper.showError(R.string.error_secure_connection, R.string.retry, onClickListener);
    } else if (e instanceof OfflineActionException) {
      snackbarHelper.showError(R.string.error_cannot_perform_offline);
    } else if (e instanceof ConnectionException) {
      // With no connection, the retry snackbar stays until dismissed.
      snackbarHelper.showError(R.string.error_no_internet, R.string.retry, onClickListener, Snackbar.LENGTH_INDEFINITE);
    } else if (e instanceof ServerException) {
      ServerException serverException = (ServerException) e;
      if (ServerExceptionUtils.isForceUpdateRequired(serverException)) {
        // Clearing the task leaves the update screen as the only activity in it.
        startActivity(new Intent(this, ForceUpdateActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
      } else if (ServerExceptionUtils.isAccountExpired(serverException)) {
        launchVerifyUserScreen();
      } else if (serverException.code != 401) {
        int resId = ServerExceptionUtils.getErrorMessageForBackendError(serverException.apiError);
        snackbarHelper.showError(getString(resId), onClickListener);
      } else {
        // An online 401 is treated as a lost session: it is logged to Crashlytics, recorded as a
        // session logout, and then handled by autoLogin or logout. When offline, the 401 is shown
        // as a connection error instead.
        if (networkStatusMonitor.isConnectionAvailable()) {
          try {
            FirebaseCrashlytics.getInstance().log("HTTP_UNAUTHORIZED - " + serverException.toString());
          } catch (IllegalStateException exception) {
            exception.printStackTrace();
          }
            analytics.logout("session");
          // Below API 23 no automatic login is tried, and the user is logged out.
          if (Build.VERSION.SDK_INT >= 23) {
            autoLogin();
          } else {
            logout();
          }
        } else {
          snackbarHelper.showError(R.string.error_no_internet, R.string.retry, onClickListener, Snackbar.LENGTH_INDEFINITE);
        }
      }
    } else {
      // Any other throwable shows its own getMessage text.
      snackbarHelper.showError(e.getMessage(), onClickListener);
    }
    // Reached after every branch, including those that started another activity.
    afterErrorHandled();
  }

  @Override
  public void handleRequestError(Throwable e) {
    // Same handling, but with no retry listener.
    handleRequestError(e, null);
  }

  @Override
  public void handleRequestError(String message) {
    snackbarHelper.showError(message);
    afterErrorHandled();
  }

  @Override
  public void handleRequestError(int message) {
    snackbarHelper.showError(message);
    afterErrorHandled();
  }

  /**
   * Unlike handleRequestError(int), this overload offers a try-again action wired to the listener.
   */
  public void handleRequestError(int message, View.OnClickListener onClickListener) {
    snackbarHelper.showError(message, R.string.error_try_again, onClickListener);
    afterErrorHandled();
  }

  /**
   * Hook for subclasses, empty here.
   */
  public void afterErrorHandled() {}

  public void dismissSnackbar() {
    snackbarHelper.dismissSnackbar();
  }

  public void autoLogin() {
    // Both values stay null if decryption throws, which leads to logout below.
    String email = null, password = null;
    // Only the IVs are checked, and credentials saved without IVs go straight to logout.
    if (generalPreferences.getEmailIv() != null
        && generalPreferences.getPasswordIv() != null) {
      try {
        email = deCryptor.decryptData("email", generalPreferences.getEmail(), generalPreferences.getEmailIv());
        password = deCryptor.decryptData("password", generalPreferences.getPassword(), generalPreferences.getPasswordIv());
      } catch (UnrecoverableEntryException | NoSuchAlgorithmException | KeyStoreException | InvalidKeyException
          | NoSuchPaddingException | IOException | IllegalBlockSizeException | BadPaddingException
          | InvalidAlgorithmParameterException e) {
        e.printStackTrace();
      }

      if (email != null && password != null) {
        Map<String, String> map = new HashMap<>();
        map.put("username", email);
        map.put("password", password);
        // Password-grant login. A new token is saved through sessionHelper, and this activity
        // stays open.
        map.put("grant_type", "password");
        service.login(map)
            .enqueue(new Callback<AuthToken>() {
              @Override
              public void onResponse(Call<AuthToken> call, Response<AuthToken> response) {
                // Only a successful response with a body reaches saveToken. Any other response
                // logs out, as onFailure does.
                if (response.isSuccessful() && response.body() != null) {
                  sessionHelper.saveToken(response.body());
                } else {
                  logout();
                }
              }

              @Override
              public void onFailure(Call<AuthToken> call, Throwable t) {
                logout();
              }
            });
      } else {
        logout();
      }
    } else {
      logout();
    }
  }

  public void logout() {
    // Clears the session and finishes this activity. It then starts landing and login together, so
    // login sits on top with landing beneath it for back navigation.
    sessionHelper.logout();
    finish();
    TaskStackBuilder.create(this)
        .addNextIntent(LandingActivity.getLogoutIntent(this))
        .addNextIntent(LoginActivity.getForceLogoutIntent(this))
        .startActivities();
  }

  private void launchVerifyUserScreen() {
    // Same teardown as logout, but it records an unverified-account logout and ends on the email
    // verification screen.
    sessionHelper.logout();
    analytics.logout("unverified_account");
    finish();
    TaskStackBuilder.create(this)
        .addNextIntent(LandingActivity.getLogoutIntent(this))
        .addNextIntent(new Intent(this, ResendEmailVerificationActivity.class))
        .startActivities();
  }

  public void showCannotPerformOfflineSnackbar() {
    snackbarHelper.showError(R.string.error_cannot_perform_offline);
  }

}
