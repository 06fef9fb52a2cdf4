/*
 * Holds one Gson-mapped page of shop entries plus its paging fields, each defaulting to an empty
 * list, zero or false.
 */
package app.mart

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class MartProductTypeAndCategoryEntity(
    @SerializedName("martList")
    val martList: List<PlayListSeeAllMartListEntity> = emptyList(),
    @SerializedName("pageSize")
    val pageSize: Int = 0,
    @SerializedName("pageNumber")
    val pageNumber: Int = 0,
    @SerializedName("totalPage")
    val totalPage: Int = 0,
    @SerializedName("lastPageFlag")
    val lastPageFlag: Boolean = false
) : BaseEntity()
