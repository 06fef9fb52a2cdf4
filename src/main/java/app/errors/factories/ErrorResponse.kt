/*
 * Wraps the parsed error object found under the JSON key "error", with a middleware status
 * alongside it.
 */
package app.errors.factories

import com.google.gson.annotations.SerializedName
import app.middleware.MiddlewareStatus

data class ErrorResponse(
    @SerializedName("error")
    val error: ErrorEntity? = null,
    val middlewareStatus: MiddlewareStatus? = null
)
