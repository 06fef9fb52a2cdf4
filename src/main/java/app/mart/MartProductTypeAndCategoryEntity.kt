package app.mart

import app.entity3.BaseEntity
import app.json.SerializedName2

/**
 * Defaults describe an empty first page, so martList can be looped over without a null check.
 */
data class MartProductTypeAndCategoryEntity(
    @SerializedName2("martList")
    val martList: List<PlayListSeeAllMartListEntity> = emptyList(),
    @SerializedName2("pageSize")
    val pageSize: Int = 0,
    @SerializedName2("pageNumber")
    val pageNumber: Int = 0,
    @SerializedName2("totalPage")
    val totalPage: Int = 0,
    @SerializedName2("lastPageFlag")
    val lastPageFlag: Boolean = false
) : BaseEntity()
