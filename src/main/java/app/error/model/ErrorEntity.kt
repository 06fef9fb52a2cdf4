/*
 * Gson model for an API error body, where the JSON key "return" fills cause.
 */
package app.error.model

import com.google.gson.annotations.SerializedName

data class ErrorEntity(
    @SerializedName("header")
    val header: String? = "",
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("code")
    val code: String? = "",
    @SerializedName("return")
    val cause: String? = ""
)
