package app.error.model

import ee.c_2

/**
 * Every field is nullable and defaults to empty; cause is read from the "return" key.
 */
data class ErrorEntity(
    @c_2("header")
    val header: String? = "",
    @c_2("message")
    val message: String? = "",
    @c_2("code")
    val code: String? = "",
    @c_2("return")
    val cause: String? = ""
)
