/*
 * Builds the account creation screen and turns user actions into calls on a SignupViewModel, which
 * reports back through the SignupListener callbacks this activity implements. onCreate binds the
 * layout, creates the view model with this activity as its listener, and passes the toolbar,
 * loading indicator, signup button and the three input layouts to the inherited setup method. It
 * also builds the terms and privacy sentence with two tappable links and swaps the password hint
 * on focus. The view model later calls onInvalidName or onStopProgressButton to show a name error
 * or to bring the button back after a failed request.
 */
package co.meltato.feature.authentication.signup;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import co.meltato.R;
import co.meltato.databinding.SignupActivityBinding;
import co.meltato.feature.authentication.AuthenticationActivity;
import co.meltato.util.KeyboardHelper;
import co.meltato.util.NavigationUtil;
import co.meltato.util.spans.NoUnderlineSpan;

/**
 * {@link android.app.Activity} for the account creation screen.
 */
public class SignupActivity extends AuthenticationActivity implements SignupViewModel.SignupListener {

    /**
     * Held in a field because the listener callbacks and the focus lambda reach the views after
     * onCreate returns.
     */
    private SignupActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.signup_activity);
        // Lets the window draw outside the normal screen limits, which suits a collapsing toolbar
        // laid under the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // The view model keeps this activity as its listener, so it must be created after the
        // binding exists, since its callbacks touch binding views.
        SignupViewModel model = new SignupViewModel(this);
        binding.setViewModel(model);

        binding.collapsingToolbar.setTitle(getString(R.string.welcome_to_meltato));
        binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedToolbarTextAppearance);
        setup(binding.toolbar,
            binding.loadingIndicator,
            binding.signup,
            binding.emailLayout,
            binding.passwordLayout,
            binding.nameLayout);

        binding.termsOfService.setText(getTermsAndPolicySpan());
        // Without LinkMovementMethod the TextView ignores touches on spans, so the onClick methods
        // below would never run.
        binding.termsOfService.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the colour shown behind a link while it is pressed.
        binding.termsOfService.setHighlightColor(ContextCompat.getColor(this, R.color.black_transparent_25));

        // The label changes with focus: focused shows the plain password label, unfocused shows
        // the longer password_hint text.
        binding.passwordInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                binding.passwordLayout.setHint(getString(R.string.password));
            } else {
                binding.passwordLayout.setHint(getString(R.string.password_hint));
            }
        });

        // The boolean from signup() is ignored here, since the view model reports failures through
        // its listener.
        binding.signup.setOnClickListener(view -> model.signup());
        KeyboardHelper.delayShow(binding.nameLayout, 500);
    }

    @NonNull
    private SpannableString getTermsAndPolicySpan() {
        String terms = getString(R.string.terms);
        String policy = getString(R.string.privacy_policy);
        String tos = getString(R.string.signup_tos, terms, policy);
        int startTermsIndex = tos.indexOf(terms);
        int startPolicyIndex = tos.indexOf(policy);
        SpannableString spannableString = new SpannableString(tos);
        spannableString.setSpan(new NoUnderlineSpan() {
            @Override
            public void onClick(@NonNull View view) {
                NavigationUtil.openWebLink(SignupActivity.this, getString(R.string.terms_url));
            }
        }, startTermsIndex, startTermsIndex + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new NoUnderlineSpan() {
            @Override
            public void onClick(@NonNull View view) {
                NavigationUtil.openWebLink(SignupActivity.this, getString(R.string.privacy_url));
            }
        }, startPolicyIndex, startPolicyIndex + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onInvalidName() {
        binding.nameLayout.setError(getString(R.string.error_invalid_name));
    }

    @Override
    public void onStopProgressButton() {
        // Hides the keyboard and swaps the inherited progress bar back to the button so the user
        // can try again.
        KeyboardHelper.hide(this);
        progressBar.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);
    }
}
