/*
 * Stores one billing Plan and reads one back.
 */
package co.meltato.storage.database.dao;

import co.meltato.model.billing.Plan;

public interface PlanDao {
    long insert(Plan stored);

    Plan getPlan();
}
