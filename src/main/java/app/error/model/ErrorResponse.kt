/*
 * Gson wrapper whose "error" key carries an ErrorEntity, otherwise null.
 */
package app.error.model

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("error")
    val error: ErrorEntity? = null
)
