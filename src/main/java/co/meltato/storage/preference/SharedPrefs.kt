/*
 * Wraps the default SharedPreferences for a context with typed getters that return the caller's
 * default for absent keys. Each setter opens an editor, writes one key and calls apply().
 * subscribe and unsubscribe add and remove change listeners.
 */
package co.meltato.storage.preference

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

open class SharedPrefs constructor(context: Context) {
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)

    /**
     * apply() updates memory at once and writes to disk in the background, so a read straight
     * after sees the new value.
     */
    fun setInt(key: String, value: Int) {
        preferences.edit().also {
            it.putInt(key, value)
        }.apply()
    }

    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun setBoolean(key: String, value: Boolean) {
        preferences.edit().also {
            it.putBoolean(key, value).apply()
        }.apply()
    }

    fun getString(key: String, default: String?): String? = preferences.getString(key, default)

    /**
     * Passing a null value removes the key.
     */
    fun setString(key: String, value: String?) {
        preferences.edit().also {
            it.putString(key, value)
        }.apply()
    }

    /**
     * SharedPreferences keeps listeners weakly, so the caller must hold its own reference.
     */
    fun subscribe(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unsubscribe(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
