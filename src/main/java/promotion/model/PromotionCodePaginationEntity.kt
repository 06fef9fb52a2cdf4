package promotion.model

import ee.c_2

/**
 * Every field is nullable, with a zero or false default, so callers handle null too.
 */
data class PromotionCodePaginationEntity(
    @c_2("currentPage")
    val currentPage: Int? = 0,

    @c_2("pageSize")
    val pageSize: Int? = 0,

    @c_2("hasNextPage")
    val hasNextPage: Boolean? = false,

    @c_2("hasPreviousPage")
    val hasPreviousPage: Boolean? = false
)
