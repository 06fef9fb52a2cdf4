package pagination2

import ee.c_2

/**
 * Every field is nullable, so consumers must handle null for each.
 */
data class PaginationEntity(
    @c_2("currentPage")
    val currentPage: Int?,
    @c_2("pageSize")
    val pageSize: Int?,
    @c_2("hasNextPage")
    val hasNextPage: Boolean?,
    @c_2("hasPreviousPage")
    val hasPreviousPage: Boolean?
)
