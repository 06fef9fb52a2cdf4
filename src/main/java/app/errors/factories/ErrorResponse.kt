package app.errors.factories

import json.SerializedName2
import app.middleware.MiddlewareStatus

/**
 * Either part may be absent, so both default to null.
 */
data class ErrorResponse(
    @SerializedName2("error")
    val error: ErrorEntity? = null,
    val middlewareStatus: MiddlewareStatus? = null
)
