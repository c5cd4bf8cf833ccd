/*
 * Shows the signed-in user's profile screen, bound to a ProfileViewModel that this activity
 * creates and also listens to. Tapping the name or email row opens a dialog that checks the input,
 * and accepted input goes back to the view model. The password row launches ChangePasswordActivity
 * for a result, and the cancel row opens the view model's cancel link. Logout ends this activity
 * and starts the landing screen in a fresh task stack.
 */
package co.meltato.feature.settings.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import androidx.databinding.DataBindingUtil
import co.meltato.R
import co.meltato.databinding.ProfileActivityBinding
import co.meltato.feature.authentication.landing.LandingActivity
import co.meltato.feature.common.error.ErrorHandlerActivity
import co.meltato.feature.settings.profile.password.ChangePasswordActivity
import co.meltato.util.NavigationUtil

class ProfileActivity : ErrorHandlerActivity(), ProfileViewModel.EventListener {
    private lateinit var profileViewModel: ProfileViewModel

    companion object {
        private const val CHANGE_PASSWORD_RC = 111
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The activity serves as both the event listener and the context, and the view model must
        // exist before the binding below receives it.
        profileViewModel = ProfileViewModel(this, this)

        val binding = DataBindingUtil.setContentView<ProfileActivityBinding>(this, R.layout.profile_activity)
        binding.lifecycleOwner = this
        binding.viewModel = profileViewModel

        binding.name.setOnClickListener { showNameChangeDialog() }

        binding.email.setOnClickListener {
            showChangeEmailDialog()
        }

        binding.password.setOnClickListener {
            val intent = Intent(this, ChangePasswordActivity::class.java)
            startActivityForResult(intent, CHANGE_PASSWORD_RC)
        }

        binding.cancelSubscription.setOnClickListener {
            NavigationUtil.openWebLink(this, profileViewModel.cancelUrl)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The confirmation appears only when ChangePasswordActivity returns RESULT_OK for
        // CHANGE_PASSWORD_RC, so backing out of that screen shows nothing.
        if (requestCode == CHANGE_PASSWORD_RC && resultCode == Activity.RESULT_OK) {
            snackbarHelper.showConfirmation(R.string.password_changed)
        }
    }

    /**
     * Up closes this screen rather than navigating to a declared parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        // Back
        finish()
        return true
    }

    private fun showNameChangeDialog() {
        NavigationUtil.showUserNameChangeDialog(this, profileViewModel.name.get(), object : NavigationUtil.NameChangeDialogListener {
            override fun isNameValid(name: String): Boolean {
                return profileViewModel.isNameValid(name)
            }

            override fun onValidName(name: String) {
                // The current email is passed back unchanged, so only the name differs in the
                // update.
                profileViewModel.changeUserProfile(name, profileViewModel.email.get()!!)
            }

            override fun onInvalidName(name: String) {

            }
        })
    }

    private fun showChangeEmailDialog() {
        NavigationUtil.showChangeEmailDialog(this, profileViewModel.email.get(), object : NavigationUtil.EmailChangeDialogListener {
            override fun isEmailValid(email: String): Boolean {
                return profileViewModel.isEmailValid(email)
            }

            override fun onValidEmail(email: String) {
                // The current name is kept, so only the email changes.
                profileViewModel.changeUserProfile(profileViewModel.name.get()!!, email)
            }

            override fun onInvalidEmail(email: String) {

            }
        })
    }

    /**
     * Runs after the view model clears the session. TaskStackBuilder starts the landing screen's
     * logout intent as a new task stack instead of pushing it onto this one.
     */
    override fun logout() {
        analytics.logout("default")
        finish()
        TaskStackBuilder.create(this)
                .addNextIntent(LandingActivity.getLogoutIntent(this))
                .startActivities()
    }
}
