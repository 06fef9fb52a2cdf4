/*
 * Gson model for an error body. The cause field maps to the JSON key "return".
 */
package app.errors.factories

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
