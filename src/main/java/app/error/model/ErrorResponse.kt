package app.error.model

import ee.c_2

/**
 * error defaults to null, so callers must check it before use.
 */
data class ErrorResponse(
    @c_2("error")
    val error: ErrorEntity? = null
)
