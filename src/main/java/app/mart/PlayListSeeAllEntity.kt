/*
 * Holds one page of a mart list read from JSON, with Gson filling each field from the key named in
 * its annotation, plus the paging values and a title. equals, hashCode and toString cover all
 * seven fields, so two pages with equal contents compare equal. PlayListSeeAllMapper reads this
 * entity to build the PlayListSeeAll model.
 */
package app.mart

import com.google.gson.annotations.SerializedName
import app.entity3.BaseEntity

class PlayListSeeAllEntity : BaseEntity() {
    @SerializedName("totalPage")
    var totalPage: Int? = null

    @SerializedName("pageNumber")
    var pageNumber: Int? = null

    @SerializedName("pageSize")
    var pageSize: Int = 0

    @SerializedName("cacheFlag")
    var cacheFlag: Boolean = false

    @SerializedName("martListTitle")
    var martListTitle: String = ""

    @SerializedName("lastPageFlag")
    var lastPageFlag: Boolean = false

    @SerializedName("martList")
    var martList: List<PlayListSeeAllMartListEntity> = emptyList()

    /**
     * Compares the fields in declaration order and returns false at the first difference; martList
     * is compared with List equality, which relies on the equals of PlayListSeeAllMartListEntity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayListSeeAllEntity) return false

        if (totalPage != other.totalPage) return false
        if (pageNumber != other.pageNumber) return false
        if (pageSize != other.pageSize) return false
        if (cacheFlag != other.cacheFlag) return false
        if (martListTitle != other.martListTitle) return false
        if (lastPageFlag != other.lastPageFlag) return false
        if (martList != other.martList) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from totalPage, with null as 0, and folds in each later field by multiplying by
        // 31 and adding. For example, totalPage 2 and pageNumber null give 31*2+0 = 62 after two
        // steps.
        var result = totalPage?.hashCode() ?: 0
        result = 31 * result + (pageNumber?.hashCode() ?: 0)
        result = 31 * result + pageSize.hashCode()
        // Booleans hash as 1 or 0
        result = 31 * result + (if (cacheFlag) 1 else 0)
        result = 31 * result + martListTitle.hashCode()
        result = 31 * result + (if (lastPageFlag) 1 else 0)
        result = 31 * result + martList.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayListSeeAllEntity(totalPage=$totalPage, pageNumber=$pageNumber, pageSize=$pageSize, cacheFlag=$cacheFlag, martListTitle=$martListTitle, lastPageFlag=$lastPageFlag, martList=$martList)"
    }


}
