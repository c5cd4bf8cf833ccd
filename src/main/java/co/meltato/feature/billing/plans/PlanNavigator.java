package co.meltato.feature.billing.plans;

import co.meltato.model.billing.Plan;

/**
 * Implemented by the screens that can send the user to billing. PlanHelper.navigate picks which of
 * the two is called.
 */
public interface PlanNavigator {

    /**
     * Opens the list of all plans.
     */
    void openPlans();

    /**
     * Opens the subscriptions of one plan.
     */
    void openPlan(Plan plan);
}
