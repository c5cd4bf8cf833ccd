/*
 * Stores app-wide settings through the SharedPrefs helpers: week start, saved email and password
 * with their IV strings, notification and display flags, a balance warning threshold, and a
 * per-day transaction counter with a configurable maximum. The counter is kept under one key as a
 * Gson-serialized Pair of (day of year, count). The increment, decrement and limit-check methods
 * read that pair through transactionCountForDay, and they and the user-change check write a fresh
 * pair back. Days are compared as Calendar.DAY_OF_YEAR only, so the year is not part of the match.
 */
package co.meltato.storage.preference

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Calendar
import org.joda.time.DateTimeConstants

import javax.inject.Inject

/**
 * Manipulates with the general preferences which are application independent
 *
 * @param [context] The application context
 */
class GeneralPreferences @Inject constructor(context: Context) : SharedPrefs(context) {

    /** A Joda day of the week: SUNDAY (7) or MONDAY (1). */
    val startDayOfWeek: Int
        get() = getInt(START_DAY_OF_WEEK, DateTimeConstants.MONDAY)

    /**
     * True stores SUNDAY, false MONDAY, which is also the default the getter returns.
     */
    fun startWeekOnSunday(startOnSunday: Boolean) {
        setInt(START_DAY_OF_WEEK, if (startOnSunday) DateTimeConstants.SUNDAY else DateTimeConstants.MONDAY)
    }

    var email: String?
        get() = getString(EMAIL, null)
        set(email) {
            setString(EMAIL, email)
        }

    var password: String?
        get() = getString(PASSWORD, null)
        set(password) {
            setString(PASSWORD, password)
        }

    var emailIv: String?
        get() = getString(EMAIL_IV, null)
        set(emailIv) {
            setString(EMAIL_IV, emailIv)
        }

    var passwordIv: String?
        get() = getString(PASSWORD_IV, null)
        set(passwordIv) {
            setString(PASSWORD_IV, passwordIv)
        }

    var isDailySummaryEnabled: Boolean
        get() = getBoolean(DAILY_SUMMARY, false)
        set(enabled) {
            setBoolean(DAILY_SUMMARY, enabled)
        }

    /**
     * Defaults to true, unlike the daily summary flag, which defaults to false.
     */
    var isRemindToAddNotificationEnabled: Boolean
        get() = getBoolean(NOTIFICATION_REMIND_TO_ADD, true)
        set(enabled) {
            setBoolean(NOTIFICATION_REMIND_TO_ADD, enabled)
        }

    /**
     * Auto-categorization, the FAB and rearrange-list first-run flags all default to true when
     * unset.
     */
    fun useAutoCategorization(): Boolean {
        return getBoolean(USE_AUTO_CATEGORIZATION, true)
    }

    fun setUseAutoCategorization(use: Boolean) {
        setBoolean(USE_AUTO_CATEGORIZATION, use)
    }

    fun showFabFtux(): Boolean {
        return getBoolean(SHOW_FTUX_FOR_FAB, true)
    }

    fun setShowFtuxForFab(show: Boolean) {
        setBoolean(SHOW_FTUX_FOR_FAB, show)
    }

    /**
     * Defaults to 3 daily transactions when never set.
     */
    var maxTransactionCount: Int
        get() = getInt(MAX_TRANSACTION_COUNT_KEY, DEFAULT_DAILY_TRANSACTION_COUNT)
        set(maxCount) {
            setInt(MAX_TRANSACTION_COUNT_KEY, maxCount)
        }

    /**
     * Example with max 3: stored (120, 2) on day 120 becomes (120, 3); a further call leaves it at
     * 3; the first call on day 121 writes (121, 1).
     */
    fun incrementTransactionCount() {
        val (currentDay, currentCount) = transactionCountForDay
        val instance = Calendar.getInstance()
        if (instance.get(Calendar.DAY_OF_YEAR) == currentDay) {
            if (currentCount < maxTransactionCount) {
                setString(TRANSACTION_COUNT_KEY, Gson().toJson(instance.get(Calendar.DAY_OF_YEAR) to currentCount + 1))
            }
        } else {
            setString(TRANSACTION_COUNT_KEY, Gson().toJson(instance.get(Calendar.DAY_OF_YEAR) to 1))
        }
    }

    /**
     * Only acts when the stored day is today; a pair from another day is left as it is.
     */
    fun decrementTransactionCount() {
        val (currentDay, currentCount) = transactionCountForDay
        val instance = Calendar.getInstance()
        if (instance.get(Calendar.DAY_OF_YEAR) == currentDay) {
            setString(TRANSACTION_COUNT_KEY, Gson().toJson(instance.get(Calendar.DAY_OF_YEAR) to currentCount - 1))
        }
    }

    val transactionCountForDay: Pair<Int, Int>
        get() {
            val currentValue = getString(TRANSACTION_COUNT_KEY, "") ?: ""
            // An absent or empty value yields (today, 0) without writing it.
            return if (currentValue.isNotEmpty()) {
                val type = object : TypeToken<Pair<Int, Int>>() {

                }.type
                // Gson stores a Kotlin Pair as an object with first and second fields, read back
                // here through the TypeToken.
                Gson().fromJson<Any>(currentValue, type) as Pair<Int, Int>
            } else {
                Calendar.getInstance().get(Calendar.DAY_OF_YEAR) to 0
            }
        }

    /**
     * Resets the counter to (today, 0) when the stored pair is from another day, e.g. stored (120,
     * 3) on day 121 becomes (121, 0).
     */
    fun checkTransactionLimit() {
        val instance = Calendar.getInstance()
        val (currentDay) = transactionCountForDay
        if (instance.get(Calendar.DAY_OF_YEAR) != currentDay) {
            setString(TRANSACTION_COUNT_KEY, Gson().toJson(instance.get(Calendar.DAY_OF_YEAR) to 0))
        }
    }

    fun showFtuxForRearrangeList(): Boolean {
        return getBoolean(SHOW_FTUX_FOR_REARRANGE_LIST, true)
    }

    fun setShowFtuxForRearrangeList(show: Boolean) {
        setBoolean(SHOW_FTUX_FOR_REARRANGE_LIST, show)
    }

    /**
     * Defaults to BALANCE_DEFAULT_VALUE, -1, when never set.
     */
    var balanceWarning: Int
        get() = getInt(BALANCE_WARNING, BALANCE_DEFAULT_VALUE)
        set(limit) {
            setInt(BALANCE_WARNING, limit)
        }

    var balanceWarningVisibility: Boolean
        get() = getBoolean(BALANCE_WARNING_VISIBILITY, false)
        set(isVisible) {
            setBoolean(BALANCE_WARNING_VISIBILITY, isVisible)
        }

    var darkMode: Boolean
        get() = getBoolean(DARK_MODE, false)
        set(darkMode) {
            setBoolean(DARK_MODE, darkMode)
        }

    fun setHideTransactionIcon(toHide: Boolean) {
        setBoolean(HIDE_TRANSACTION_ICONS, toHide)
    }

    fun shouldHideTransactionIcons(): Boolean {
        return getBoolean(HIDE_TRANSACTION_ICONS, false)
    }

    /**
     * Defaults to 0, so the first call to checkForUserChange with a nonzero id resets the counter.
     */
    private val userId: Int
        get() = getInt(USER_ID, 0)

    /**
     * Resets the day's count to zero when a different user id arrives, then records the id; the
     * same id leaves the count alone.
     */
    fun checkForUserChange(id: Int) {
        if (id != userId) {
            setString(TRANSACTION_COUNT_KEY, Gson().toJson(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) to 0))
        }
        setInt(USER_ID, id)
    }

    companion object {
        private const val EMAIL = "email"
        private const val PASSWORD = "password"
        private const val EMAIL_IV = "email_iv"
        private const val PASSWORD_IV = "password_iv"
        const val DAILY_SUMMARY = "dailySummary"
        private const val NOTIFICATION_REMIND_TO_ADD = "staticEveningNotification"
        private const val SHOW_FTUX_FOR_FAB = "ftuxForFab"
        const val MAX_TRANSACTION_COUNT_KEY = "maxTransactionCount"
        const val DEFAULT_DAILY_TRANSACTION_COUNT = 3
        const val TRANSACTION_COUNT_KEY = "transactionCount"
        private const val SHOW_FTUX_FOR_REARRANGE_LIST = "ftuxForRearrangeList"
        private const val BALANCE_WARNING = "balanceWarning"
        private const val BALANCE_WARNING_VISIBILITY = "isBalanceWarningVisible"
        const val BALANCE_DEFAULT_VALUE = -1
        private const val USE_AUTO_CATEGORIZATION = "useAutoCategorization"
        const val HIDE_TRANSACTION_ICONS = "hideTransactionIcons"
        private const val USER_ID = "user_id"
        const val START_DAY_OF_WEEK = "startDayOfWeek"
        const val DARK_MODE = "dark_mode"
        const val TRANSACTION_NO_LIMIT = -1
    }
}
