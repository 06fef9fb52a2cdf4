package app.response

import ee.c_2

/**
 * Fields default to empty strings but stay nullable, so readers must still handle null.
 */
data class CodeDescriptionEntity(
    @c_2("header") val header : String? = "",
    @c_2("code") val code: String? = "",
    @c_2("description") val description: String? = "",
    @c_2("message") val message: String? = ""
)
