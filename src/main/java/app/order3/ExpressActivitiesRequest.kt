package app.order3

import ee.c_2

/**
 * No field has a default, so every caller must pass all three, even if null.
 */
data class ExpressActivitiesRequest(
    @c_2("action")
    val action: String?,
    @c_2("pagingOffset")
    val pagingOffset: Int?,
    @c_2("pageSize")
    val pageSize: Int?,
)
