/*
 * Gson fills header, code, description and message; a missing key keeps its empty-string default,
 * while an explicit JSON null yields null.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class CodeDescriptionEntity(
    @SerializedName("header") val header : String? = "",
    @SerializedName("code") val code: String? = "",
    @SerializedName("description") val description: String? = "",
    @SerializedName("message") val message: String? = ""
)
