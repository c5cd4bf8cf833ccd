/*
 * Holds the observable profile and subscription fields for the profile screen and carries out its
 * edits. The init block injects dependencies, then reads the owner and active plan from
 * AccountRepository once to fill the text fields and visibility flags. changeUserProfile updates
 * the name and email fields and sends the change through AccountRepository, reporting failures to
 * the EventListener, which also receives logout.
 */
package co.meltato.feature.settings.profile

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import co.meltato.MeltatoApplication
import co.meltato.R
import co.meltato.component.analytics.AnalyticsManager
import co.meltato.feature.common.error.RequestErrorListener
import co.meltato.storage.repository.account.AccountRepository
import co.meltato.storage.repository.plan.PlanRepository
import co.meltato.util.SessionHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class ProfileViewModel(private val listener: EventListener, context: Context) : BaseObservable() {
    @Inject
    lateinit var sessionHelper: SessionHelper

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var planRepository: PlanRepository

    val expiredText = ObservableField<String>()
    val expireDate = ObservableField<String>()
    val isCancelSubscriptionVisible = ObservableBoolean(false)

    val isEndDateVisible = ObservableBoolean(true)
    val isPurchasedFromVisible = ObservableBoolean(true)
    val isPurchasedFromValue = ObservableField<String>()

    val name: ObservableField<String>
    val email: ObservableField<String>
    val subscriptionName: ObservableField<String>
    val maxNumberOfCollaborators: ObservableField<String>

    //Subscription info

    private var purchasedFrom: PurchasedFrom? = null

    init {
        // Injection must run first, because every lateinit repository is read later in this block
        // and would throw if still unset.
        MeltatoApplication.getComponent().inject(this)
        name = ObservableField<String>(if (accountRepository.getOwner() == null) "" else accountRepository.getOwner()!!.name)
        email = ObservableField<String>(if (accountRepository.getOwner() == null) "" else accountRepository.getOwner()!!.email)

        subscriptionName = ObservableField(if (accountRepository.getOwner() == null) "" else accountRepository.getActivePlan().name)
        // A limit of -1 shows the unlimited string, any other number such as 5 shows as "5", and
        // no owner leaves the field empty.
        val max = if (accountRepository.getOwner() == null) ""
        else if (accountRepository.getActivePlan().maxNumberOfTeamMembers == -1) context.getString(R.string.unlimited) else accountRepository.getActivePlan().maxNumberOfTeamMembers.toString()
        maxNumberOfCollaborators = ObservableField(max)

        // An end date of 0 hides the end date row. Otherwise the label reads expired when the end
        // date is at or before now, and expires when it is later.
        if (accountRepository.getActivePlan().subscription.endDate == 0L) {
            isEndDateVisible.set(false)
        } else {
            //Details
            val planExpirationData = accountRepository.getActivePlan().subscription.endDate
            val today = Calendar.getInstance()

            if (planExpirationData <= today.timeInMillis) {
                expiredText.set(context.getString(R.string.expired_on))
            } else {
                expiredText.set(context.getString(R.string.expires_on))
            }
        }

        // The date is formatted even when its row is hidden, and the US locale keeps month names
        // in English whatever the device language.
        val sdf = SimpleDateFormat("MMMM dd, yyyy", Locale.US)
        val expirationDateLabel = accountRepository.getActivePlan().subscription.endDate
        expireDate.set(sdf.format(Date(expirationDateLabel)))

        // A type with no matching enum entry leaves purchasedFrom null and hides the
        // purchased-from row.
        purchasedFrom = PurchasedFrom.findValue(accountRepository.getActivePlan().subscription.type)

        if (purchasedFrom == null) {
            isPurchasedFromVisible.set(false)
        } else {
            isPurchasedFromVisible.set(true)
            isPurchasedFromValue.set(context.getString(purchasedFrom!!.uiStringRes))
        }

        // Cancel is offered only for ANDROID and WEB, so iOS and unknown types keep it hidden.
        if (purchasedFrom == PurchasedFrom.ANDROID || purchasedFrom == PurchasedFrom.WEB) {
            isCancelSubscriptionVisible.set(true)
        }
    }

    /**
     * ANDROID maps to SUBSCRIPTION_URL, and every other value, WEB included, maps to
     * TWO_CHECKOUT_URL.
     */
    val cancelUrl: String
        get() {
            return if (purchasedFrom == PurchasedFrom.ANDROID) {
                SUBSCRIPTION_URL
            } else {
                TWO_CHECKOUT_URL
            }
        }

    /**
     * The session is cleared before the listener is told to leave the screen.
     */
    fun logout() {
        sessionHelper.logout()
        listener.logout()
    }

    fun isNameValid(name: String): Boolean {
        // Trimming removes every character at or below space, so a name of only spaces or tabs
        // becomes empty and fails.
        val trimmedName = name.trim { it <= ' ' }
        return !TextUtils.isEmpty(trimmedName)
    }

    fun isEmailValid(email: String?): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun changeUserProfile(name: String, email: String) {
        // These checks run before the fields are overwritten, so analytics logs only the values
        // that actually changed.
        if (this.name.get() != name) {
            analyticsManager.log("change_name")
        }

        if (this.email.get() != email) {
            analyticsManager.log("change_email")
        }

        // The observable fields change immediately, before the request completes.
        this.name.set(name)
        this.email.set(email)

        // The request runs on the IO scheduler and its result arrives on the main thread, where
        // any error goes to handleRequestError.
        accountRepository.updateOwnerName(name, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {
                    //changed owner and user information
                }, Consumer { throwable -> listener.handleRequestError(throwable) })
    }

    enum class PurchasedFrom(val value: String, val uiStringRes: Int) {
        ANDROID("android", R.string.play_store),
        iOS("ios", R.string.app_store),
        WEB("avangate", R.string.two_checkout);

        companion object {
            /**
             * This is a linear, case-sensitive exact match, and null or an unmatched value returns
             * null.
             */
            fun findValue(value: String?): PurchasedFrom? {
                PurchasedFrom.values().forEach { item ->
                    if (item.value == value) {
                        return item
                    }
                }
                return null
            }
        }
    }

    /**
     * Implementers handle request errors as well as logout.
     */
    interface EventListener : RequestErrorListener {
        fun logout()
    }

    companion object {
        private const val SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions"
        private const val TWO_CHECKOUT_URL = "https://secure.2co.com/myaccount/"
    }
}
