package app.order3

import app.pagination.PaginationEntity
import ee.c_2

/**
 * Both fields default to null, so a missing list or pagination stays null rather than empty.
 */
data class ExpressActivitiesEntity(
    @c_2("expressList")
    var expressList: List<ExpressActivityEntity>? = null,
    @c_2("pagination")
    var pagination: PaginationEntity? = null,
)
