package data.model

import ee.c_2

/**
 * Each field defaults to an empty string but is typed nullable, so null is still possible.
 */
data class CodeDescriptionEntity(
        @c_2("header") val header: String? = "",
        @c_2("code") val code: String? = "",
        @c_2("description") val description: String? = "",
        @c_2("message") val message: String? = "")
