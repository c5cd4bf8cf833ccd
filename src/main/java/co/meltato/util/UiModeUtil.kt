/*
 * Reads the night-mode state from the configuration and sets the app-wide default night mode.
 */
@file:JvmName("UiModeUtil")

package co.meltato.util

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

fun Context.isNightMode(): Boolean {
    // Masking keeps only the night bits, so UI_MODE_NIGHT_UNDEFINED counts as day.
    return resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

fun setNightMode(isNight: Boolean) {
    AppCompatDelegate.setDefaultNightMode(
        if (isNight) AppCompatDelegate.MODE_NIGHT_YES
        else AppCompatDelegate.MODE_NIGHT_NO
    )
}
