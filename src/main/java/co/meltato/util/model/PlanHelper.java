package co.meltato.util.model;

import co.meltato.model.billing.Plan;

public class PlanHelper {
    /**
     * A missing plan counts as free, and so does any expired plan.
     */
    public static boolean isFree(Plan plan) {
        return plan == null || plan.free || plan.expired;
    }
}
