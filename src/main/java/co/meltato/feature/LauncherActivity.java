/*
 * Chooses the first screen at launch. After field injection it applies the stored dark-mode choice
 * and bumps the launch counter. It then opens home if a token is stored and the landing screen
 * otherwise, and finishes itself so it leaves no back-stack entry.
 */
package co.meltato.feature;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import co.meltato.MeltatoApplication;
import co.meltato.feature.authentication.landing.LandingActivity;
import co.meltato.feature.home.HomeActivity;
import co.meltato.storage.preference.CachePreferences;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.util.UiModeUtil;

import javax.inject.Inject;

public class LauncherActivity extends Activity {

  @Inject
  CachePreferences preferences;
  @Inject
  GeneralPreferences generalPreferences;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run first, because the lines after it read both injected fields.
    MeltatoApplication.getComponent().inject(this);

    UiModeUtil.setNightMode(generalPreferences.getDarkMode());

    preferences.incrementLaunchCount();

    startActivity(new Intent(this, preferences.isTokenAvailable() ? HomeActivity.class : LandingActivity.class));
    finish();
  }
}
