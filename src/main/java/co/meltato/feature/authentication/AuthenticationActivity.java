/*
 * Base screen for sign-in forms that reacts to view-model callbacks. It swaps a progress bar with
 * the submit button, sets errors on the input layouts and moves to home on success. Subclasses
 * must call setup with the toolbar, progress bar, button and input layouts before any callback
 * fires, because every callback reads those fields.
 */
package co.meltato.feature.authentication;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import co.meltato.R;
import co.meltato.feature.common.error.ErrorHandlerActivity;
import co.meltato.feature.home.HomeActivity;
import co.meltato.util.KeyboardHelper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public class AuthenticationActivity extends ErrorHandlerActivity implements
    AuthenticationViewModel.AuthenticationListener {

  private TextInputLayout[] inputFields;
  protected ProgressBar progressBar;
  protected MaterialButton button;

  @Override
  public void onAuthenticationStarted() {
    progressBar.setVisibility(View.VISIBLE);
    button.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onAuthenticationFailed() {
    KeyboardHelper.hide(this);
    progressBar.setVisibility(View.GONE);
    button.setVisibility(View.VISIBLE);
  }

  @Override
  public void onEmailError() {
    // Index 0 is the first layout passed to setup and index 1 the second, so the email field must
    // come first and the password field second.
    inputFields[0].setError(getString(R.string.error_invalid_email));
  }

  @Override
  public void onPasswordError() {
    inputFields[1].setError(getString(R.string.error_invalid_password));
  }

  @Override
  public void onClearErrors() {
    for (TextInputLayout inputLayout : inputFields) {
      // Only layouts that currently show an error are reset; the rest are left untouched.
      if (!TextUtils.isEmpty(inputLayout.getError())) {
        inputLayout.setError("");
      }
    }
  }

  @Override
  public void onNavigateToHome() {
    KeyboardHelper.hide(this);
    startActivity(new Intent(this, HomeActivity.class));
    // finishAffinity also closes the earlier screens of this task, so pressing back does not
    // return to the sign-in form.
    finishAffinity();
  }

  protected void setup(Toolbar toolbar, ProgressBar progressBar, MaterialButton button, TextInputLayout... inputFields) {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    this.inputFields = inputFields;
    this.progressBar = progressBar;
    this.button = button;
  }
}
