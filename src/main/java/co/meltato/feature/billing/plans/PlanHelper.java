package co.meltato.feature.billing.plans;

import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.model.billing.Plan;
import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.storage.repository.plan.PlanRepository;

import javax.inject.Inject;

/**
 * Answers what the account's plan allows and where an upgrade leads. The account plan and the plan
 * list are read from memory at call time, so answers follow the last loads.
 */
public class PlanHelper {
    private final AccountRepository accountRepository;
    private final PlanRepository planRepository;
    private final AnalyticsManager analyticsManager;

    @Inject
    public PlanHelper(AccountRepository accountRepository, PlanRepository planRepository,
                      AnalyticsManager analyticsManager) {
        this.accountRepository = accountRepository;
        this.planRepository = planRepository;
        this.analyticsManager = analyticsManager;
    }

    /**
     * A missing plan counts as free, and so does any expired plan.
     */
    public static boolean isFree(Plan plan) {
        return plan == null || plan.free || plan.expired;
    }

    public boolean hasPremiumAccount() {
        return !isFree(accountRepository.getPlan());
    }

    public boolean isCurrentPlanExpired() {
        Plan plan = accountRepository.getPlan();
        return plan != null && plan.expired;
    }

    /**
     * True for a free or expired account while the plan list offers something to subscribe to.
     */
    public boolean isGoingPremiumAvailable() {
        return !hasPremiumAccount() && !planRepository.getPlans().isEmpty();
    }

    /**
     * More calendars come only with a paid plan, so this is the same question as going premium.
     */
    public boolean canSubscribeToAddMoreCalendars() {
        return isGoingPremiumAvailable();
    }

    /**
     * The member limit of an expired plan is not applied: such an account adds no one. A limit of
     * -1 means unlimited; with a limit of 3, 2 members can get one more and 3 cannot.
     */
    public boolean canAddMoreCollaborators(int memberCount) {
        Plan plan = accountRepository.getPlan();
        return plan != null && !plan.expired
                && (plan.maxMemberCount == -1 || memberCount < plan.maxMemberCount);
    }

    /**
     * True when some listed plan allows more members than the current one.
     */
    public boolean canUpgradeToAPremiumPlan() {
        Plan current = accountRepository.getPlan();
        int currentMax = current == null || current.expired ? 0 : current.maxMemberCount;
        if (currentMax == -1) {
            return false;
        }

        for (Plan plan : planRepository.getPlans()) {
            if (plan.maxMemberCount == -1 || plan.maxMemberCount > currentMax) {
                return true;
            }
        }
        return false;
    }

    /**
     * An expired paid plan opens that plan again so it can be renewed. Everything else opens the
     * plan list.
     */
    public void navigate(PlanNavigator navigator) {
        Plan current = accountRepository.getPlan();
        Plan renewable = current != null && !current.free && current.expired
                ? planRepository.getPlan(current.id) : null;

        if (renewable != null) {
            analyticsManager.log("plan_renew_open");
            navigator.openPlan(renewable);
        } else {
            navigator.openPlans();
        }
    }
}
