/*
 * Carries mutable paging state; every property is nullable and defaults to zero or false.
 */
package app.promotion2

data class PromotionCodePagination (
    var currentPage: Int? = 0,
    var pageSize: Int? = 0,
    var hasNextPage: Boolean? = false,
    var hasPreviousPage: Boolean? = false,
)
