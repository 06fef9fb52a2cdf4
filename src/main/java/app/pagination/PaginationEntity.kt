/*
 * Mutable Gson-mapped pagination block whose four fields stay null until set or parsed. Equality
 * compares each field, with null matching only null, and hashCode combines the fields with factor
 * 31, counting null as 0.
 */
package app.pagination

import com.google.gson.annotations.SerializedName

class PaginationEntity {
    /**
     * The annotation fixes the JSON key even if the property is renamed.
     */
    @SerializedName("currentPage")
    var currentPage: Int? = null

    @SerializedName("pageSize")
    var pageSize: Int? = null

    @SerializedName("hasNextPage")
    var hasNextPage: Boolean? = null

    @SerializedName("hasPreviousPage")
    var hasPreviousPage: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaginationEntity) return false

        if (currentPage != other.currentPage) return false
        if (pageSize != other.pageSize) return false
        if (hasNextPage != other.hasNextPage) return false
        if (hasPreviousPage != other.hasPreviousPage) return false

        return true
    }

    override fun hashCode(): Int {
        // An all-null entity hashes to 0; currentPage 3 with the rest null gives 3, then 93, 2883,
        // 89373.
        var result = currentPage?.hashCode() ?: 0
        result = 31 * result + (pageSize?.hashCode() ?: 0)
        result = 31 * result + (hasNextPage?.hashCode() ?: 0)
        result = 31 * result + (hasPreviousPage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "PaginationEntity(currentPage=$currentPage, pageSize=$pageSize, hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage)"
}
