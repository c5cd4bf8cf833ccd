/*
 * Holds a user, their active plan and their teams, which Gson fills from the user, activePlan and
 * teams keys. The constructor sets only user and plan, so activePlan and teams stay null until set
 * elsewhere.
 */
package co.meltato.model;

import co.meltato.model.billing.Plan;
import co.meltato.model.billing.UserPlan;
import co.meltato.model.user.User;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Account {

    @SerializedName("user")
    public User user;

    @SerializedName("activePlan")
    public UserPlan activePlan;

    @SerializedName("teams")
    public List<Team> teams;

    public Plan plan;

    public Account(User user, Plan plan) {
        this.user = user;
        this.plan = plan;
    }
}
