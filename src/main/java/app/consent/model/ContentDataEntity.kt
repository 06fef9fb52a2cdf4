package app.consent.model

import app.response.ApiResponse2
import ee.c_2

/**
 * title and body default to empty strings but can still be null.
 */
data class ContentDataEntity(
    @c_2("title") val title: String? = "",
    @c_2("body") val body: String? = ""
) : ApiResponse2()
