package co.meltato.feature.authentication.landing;

import android.content.Context;
import android.os.RemoteException;

import androidx.databinding.BaseObservable;

import co.meltato.MeltatoApplication;
import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.storage.preference.CachePreferences;
import co.meltato.storage.repository.account.AccountRepository;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import javax.inject.Inject;

/**
 * First screen of a signed-out user: onboarding on the first launch, then the way to log in or to
 * sign up. It also reads the install referrer, which the sign-up reports to analytics.
 */
public class LandingViewModel extends BaseObservable {

    @Inject AccountRepository accountRepository;
    @Inject CachePreferences preferences;
    @Inject AnalyticsManager analytics;

    private final Listener listener;

    public LandingViewModel(Context context, Listener listener) {
        MeltatoApplication.getComponent().inject(this);
        this.listener = listener;

        // The repository keeps the details in memory only, so each new process reads them again.
        if (accountRepository.getReferrerDetails() == null) {
            fetchInstallReferrer(context.getApplicationContext());
        }
    }

    /**
     * LauncherActivity counts the launches before this screen opens, so the first launch reads 1.
     */
    public boolean isOnboardingVisible() {
        return preferences.getLaunchCount() <= 1;
    }

    public void login() {
        analytics.logFrom("login_open", "landing");
        listener.openLogin();
    }

    public void signup() {
        analytics.logFrom("signup_open", "landing");
        listener.openSignup();
    }

    /**
     * Without the Play Store the client answers SERVICE_UNAVAILABLE and the details stay null,
     * which the sign-up treats as no referrer.
     */
    private void fetchInstallReferrer(Context context) {
        InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        accountRepository.setReferrerDetails(client.getInstallReferrer());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                client.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // Nothing to retry: the next landing asks again.
            }
        });
    }

    /**
     * Navigation the landing screen performs.
     */
    public interface Listener {
        void openLogin();

        void openSignup();
    }
}
