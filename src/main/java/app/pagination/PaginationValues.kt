/*
 * Immutable pagination values where each field may be null; equality compares all four, and
 * hashCode mirrors PaginationEntity's, treating null as 0.
 */
package app.pagination

class PaginationValues(
    val currentPage: Int?,
    val pageSize: Int?,
    val hasNextPage: Boolean?,
    val hasPreviousPage: Boolean?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaginationValues) return false

        if (currentPage != other.currentPage) return false
        if (pageSize != other.pageSize) return false
        if (hasNextPage != other.hasNextPage) return false
        if (hasPreviousPage != other.hasPreviousPage) return false

        return true
    }

    override fun hashCode(): Int {
        // Equal objects hash equally because both methods cover the same four fields.
        var result = currentPage?.hashCode() ?: 0
        result = 31 * result + (pageSize?.hashCode() ?: 0)
        result = 31 * result + (hasNextPage?.hashCode() ?: 0)
        result = 31 * result + (hasPreviousPage?.hashCode() ?: 0)
        return result
    }

    /**
     * The text prints as Pagination, not PaginationValues, so logs show a name that differs from
     * the class.
     */
    override fun toString(): String =
            "Pagination(currentPage=$currentPage, pageSize=$pageSize, hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage)"
}
