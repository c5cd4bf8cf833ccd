/*
 * Keeps session data in a private SharedPreferences file named "cache": the auth token triple, the
 * user id, the selected team, a selected calendar per team and an app launch counter. Every setter
 * writes through an editor and apply(), which updates the in-memory values at once and persists in
 * the background. The calendar key depends on the currently stored team, so the team should be
 * stored before the calendar for it is read or written.
 */
package co.meltato.storage.preference

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import co.meltato.networking.model.authentication.AuthToken

import javax.inject.Inject

class CachePreferences @Inject constructor(context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    val tokenType: String?
        get() = preferences.getString(TOKEN_TYPE, null)

    val accessToken: String?
        get() = preferences.getString(TOKEN_ACCESS, null)

    val refreshToken: String?
        get() = preferences.getString(TOKEN_REFRESH, null)

    /**
     * TextUtils.isEmpty treats both a missing and an empty access token as unavailable.
     */
    val isTokenAvailable: Boolean
        get() = !TextUtils.isEmpty(accessToken)

    var user: Int
        get() = preferences.getInt(USER, 0)
        set(id) {
            val preferences = this.preferences
            val editor = preferences.edit()
            editor.putInt(USER, id)
            editor.apply()
        }

    /**
     * Stores the id of the currently selected team
     *
     */
    var selectedTeam: Int
        get() = preferences.getInt(SELECTED_TEAM, -1)
        set(teamId) {
            val preferences = this.preferences
            val editor = preferences.edit()
            editor.putInt(SELECTED_TEAM, teamId)
            editor.apply()
        }

    /**
     * Stores the id of the currently selected calendar for current team
     *
     */
    var selectedCalendar: Int
        get() = preferences.getInt(SELECTED_CALENDAR + selectedTeam, -1)
        set(calendarId) {
            val preferences = this.preferences
            val editor = preferences.edit()
            // The key is the prefix plus the team id, e.g. team 7 gives "selectedCalendar7"; with
            // no team stored it uses "selectedCalendar-1".
            editor.putInt(SELECTED_CALENDAR + selectedTeam, calendarId)
            editor.apply()
        }

    /**
     * Removes the stored calendar of any team by id, not only the selected one.
     */
    fun removeSelectedCalendarForTeam(teamId: Int) {
        val preferences = this.preferences
        val editor = preferences.edit()
        editor.remove(SELECTED_CALENDAR + teamId)
        editor.apply()
    }

    fun setToken(token: AuthToken) {
        val preferences = this.preferences
        val editor = preferences.edit()
        editor.putString(TOKEN_TYPE, token.tokenType)
        editor.putString(TOKEN_ACCESS, token.accessToken)
        editor.putString(TOKEN_REFRESH, token.refreshToken)
        editor.apply()
    }

    /**
     * Drops the token and user entries only; selected team, per-team calendars and launch count
     * stay.
     */
    fun clear() {
        val preferences = this.preferences
        val editor = preferences.edit()
        editor.remove(TOKEN_TYPE)
        editor.remove(TOKEN_ACCESS)
        editor.remove(TOKEN_REFRESH)
        editor.remove(USER)
        editor.apply()
    }

    /**
     * SharedPreferences holds listeners weakly, so callers must keep their own reference for
     * callbacks to keep arriving.
     */
    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    fun incrementLaunchCount() {
        val preferences = this.preferences
        val editor = preferences.edit()
        editor.putInt(LAUNCH_COUNT, launchCount + 1)
        editor.apply()
    }

    val launchCount: Int
        get() = preferences.getInt(LAUNCH_COUNT, 0)

    companion object {
        private const val FILE_NAME = "cache"
        const val TOKEN_ACCESS = "accessToken"
        private const val TOKEN_REFRESH = "refreshToken"
        const val TOKEN_TYPE = "tokenType"
        private const val USER = "user"
        private const val SELECTED_TEAM = "selectedTeam"
        private const val SELECTED_CALENDAR = "selectedCalendar"
        private const val LAUNCH_COUNT = "launchCount"
    }
}
