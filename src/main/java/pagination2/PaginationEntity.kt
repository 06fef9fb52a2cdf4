/*
 * Gson-read paging metadata; every field is nullable, so an absent JSON key arrives as null.
 */
package pagination2

import com.google.gson.annotations.SerializedName

data class PaginationEntity(
    @SerializedName("currentPage")
    val currentPage: Int?,
    @SerializedName("pageSize")
    val pageSize: Int?,
    @SerializedName("hasNextPage")
    val hasNextPage: Boolean?,
    @SerializedName("hasPreviousPage")
    val hasPreviousPage: Boolean?
)
