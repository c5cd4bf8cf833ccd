/*
 * Gson-mapped subscription: recurring flag, end date kept as a Long, and a nullable type.
 */
package co.meltato.model.billing

import com.google.gson.annotations.SerializedName

class UserSubscription constructor(
        @field:SerializedName("recurring") val recurring: Boolean,
        @field:SerializedName("endDate") val endDate: Long,
        @field:SerializedName("type") val type: String?)
