package co.meltato.feature.billing.expiration;

import androidx.databinding.BaseObservable;

import co.meltato.MeltatoApplication;
import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.feature.billing.plans.PlanNavigator;
import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.storage.repository.calendar.CalendarRepository;
import co.meltato.storage.repository.team.TeamRepository;

import javax.inject.Inject;

/**
 * Behind the sheet shown when a paid plan has expired and no calendar is the default one. The
 * user either keeps the selected calendar as the one writable calendar, or renews the plan.
 */
public class SubscriptionExpirationViewModel extends BaseObservable {

    @Inject AccountRepository accountRepository;
    @Inject TeamRepository teamRepository;
    @Inject CalendarRepository calendarRepository;
    @Inject AnalyticsManager analytics;

    private final Listener listener;

    public SubscriptionExpirationViewModel(Listener listener) {
        MeltatoApplication.getComponent().inject(this);
        this.listener = listener;
    }

    /**
     * Needs a selected calendar. The request runs in the background; the calendar is marked in
     * memory once the server accepts it.
     */
    public void markCalendarAsDefault() {
        analytics.selectDefaulCalendar(teamRepository.getTeams().size(), calendarRepository.getAll().size());
        calendarRepository.markAsDefault();
        listener.dismiss();
    }

    /**
     * Opens the expired plan again, so its subscription can be bought anew.
     */
    public void renewSubscription() {
        analytics.openPlans("subscription_expired");
        listener.openPlan(accountRepository.getPlan());
        listener.dismiss();
    }

    /**
     * Implemented by the sheet, which also opens the plan screens.
     */
    public interface Listener extends PlanNavigator {
        void dismiss();
    }
}
