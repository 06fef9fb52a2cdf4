/*
 * Gson model of paging state for a promotion list: the current page, the page size, and whether a
 * next or previous page exists.
 */
package promotion.model

import com.google.gson.annotations.SerializedName

data class PromotionCodePaginationEntity(
    @SerializedName("currentPage")
    val currentPage: Int? = 0,

    @SerializedName("pageSize")
    val pageSize: Int? = 0,

    @SerializedName("hasNextPage")
    val hasNextPage: Boolean? = false,

    @SerializedName("hasPreviousPage")
    val hasPreviousPage: Boolean? = false
)
