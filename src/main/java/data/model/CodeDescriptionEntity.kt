/*
 * Gson model for a status or error payload; every field is nullable and defaults to an empty
 * string when built from Kotlin.
 */
package data.model

import com.google.gson.annotations.SerializedName

data class CodeDescriptionEntity(
        @SerializedName("header") val header: String? = "",
        @SerializedName("code") val code: String? = "",
        @SerializedName("description") val description: String? = "",
        @SerializedName("message") val message: String? = "")
