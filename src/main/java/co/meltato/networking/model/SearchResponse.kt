/*
 * Gson-mapped transaction search result: a list of elements plus the totalElements and totalPages
 * counts.
 */
package co.meltato.networking.model

import co.meltato.model.operation.Transaction

import com.google.gson.annotations.SerializedName

class SearchResponse(@SerializedName("totalElements") val totalElements: Int,
                     @SerializedName("totalPages") val totalPages: Int,
                     @SerializedName("elements") val elements: List<Transaction>)
