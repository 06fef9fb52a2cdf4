/*
 * Holds paging state; every field is nullable, so missing values stay null.
 */
package app.pagination.model

data class Pagination(val currentPage: Int?, val pageSize: Int?,
                      val hasNextPage: Boolean?, val hasPreviousPage: Boolean?)
