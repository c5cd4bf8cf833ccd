/*
 * Gson-mapped user plan holding its subscription, name, id and team-member cap, each read from the
 * same-named JSON key.
 */
package co.meltato.model.billing

import com.google.gson.annotations.SerializedName

class UserPlan constructor(
        @field:SerializedName("subscription") val subscription: UserSubscription,
        @field:SerializedName("name") val name: String,
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("maxNumberOfTeamMembers") val maxNumberOfTeamMembers: Int)
