/*
 * Profile-edit request body; Gson writes its private name and email fields under those keys.
 */
package co.meltato.networking.model

import com.google.gson.annotations.SerializedName

class EditProfileRequestData constructor(@SerializedName("name") private val name: String,
                                         @SerializedName("email") private val email: String)
