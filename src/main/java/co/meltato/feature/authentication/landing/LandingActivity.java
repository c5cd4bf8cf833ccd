/*
 * Sets landing_activity as the content view and binds a LandingViewModel that uses this activity
 * as both its context and its listener. The onboarding pager is filled from two string arrays
 * through a private adapter. The view model calls openLogin or openSignup, which start those
 * screens on top of this one.
 */
package co.meltato.feature.authentication.landing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import co.meltato.R;
import co.meltato.databinding.LandingActivityBinding;
import co.meltato.databinding.LandingOnboardingPageBinding;
import co.meltato.feature.authentication.login.LoginActivity;
import co.meltato.feature.authentication.signup.SignupActivity;
import co.meltato.feature.common.error.ErrorHandlerActivity;

/**
 * First screen of a signed-out user: the onboarding pages on the first launch, the logo after
 * that, and the ways on to log in and to sign up.
 */
public class LandingActivity extends ErrorHandlerActivity implements LandingViewModel.Listener {

    private LandingActivityBinding binding;

    /**
     * Opens landing in a new task, so the screens of the ended session are gone.
     */
    public static Intent getLogoutIntent(Context context) {
        // FLAG_ACTIVITY_CLEAR_TASK only clears the task when it is combined with
        // FLAG_ACTIVITY_NEW_TASK, so both flags are needed.
        return new Intent(context, LandingActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.landing_activity);

        // The view model reads the install referrer in its constructor when none is held yet, so
        // that lookup starts here.
        binding.setViewModel(new LandingViewModel(this, this));

        // The page count comes from the titles array, so descriptions needs at least as many
        // entries. For example, with 3 titles and 2 descriptions, page index 2 throws
        // ArrayIndexOutOfBoundsException.
        binding.onboarding.pager.setAdapter(new OnboardingAdapter(
                getResources().getStringArray(R.array.landing_onboarding_titles),
                getResources().getStringArray(R.array.landing_onboarding_descriptions)));
        binding.onboarding.indicator.setupWithViewPager(binding.onboarding.pager);
    }

    @Override public void openLogin() {
        // No flags are set, so landing stays below the login screen in the back stack.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override public void openSignup() {
        startActivity(new Intent(this, SignupActivity.class));
    }

    /**
     * One landing_onboarding_page per title, with the description of the same index.
     */
    private static class OnboardingAdapter extends PagerAdapter {

        private final String[] titles;
        private final String[] descriptions;

        OnboardingAdapter(String[] titles, String[] descriptions) {
            this.titles = titles;
            this.descriptions = descriptions;
        }

        @Override public int getCount() {
            // An empty titles array gives a pager with no pages.
            return titles.length;
        }

        @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with attachToRoot false and then added below, so the view is added to the
            // container exactly once.
            LandingOnboardingPageBinding page = LandingOnboardingPageBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            page.setTitle(titles[position]);
            page.setDescription(descriptions[position]);
            // Applies the title and description right away instead of at the next frame, so the
            // page shows its text at once.
            page.executePendingBindings();
            container.addView(page.getRoot());
            // The root view is the page's key, which isViewFromObject compares and destroyItem
            // removes.
            return page.getRoot();
        }

        @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // A reference comparison is enough, because instantiateItem returns the very view it
            // added.
            return view == object;
        }
    }
}
