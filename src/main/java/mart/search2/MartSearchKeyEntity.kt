/*
 * Receives one page of shop search results from JSON through Gson, with each property bound to the
 * key of the same name. Every field is nullable and starts as null, so a key missing from the
 * response leaves its property null. MartSearchEntityMapper.toMartSearchKey reads it into a
 * MartSearchKey. equals, hashCode and toString follow the same five-field pattern as that class,
 * with nulls hashing as 0.
 */
package mart.search2

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class MartSearchKeyEntity : BaseEntity() {

    @SerializedName("martList")
    var martList: List<MartSearchShopEntity>? = null

    @SerializedName("pageSize")
    var pageSize: Int? = null

    @SerializedName("pageNumber")
    var pageNumber: Int? = null

    @SerializedName("totalPage")
    var totalPage: Int? = null

    @SerializedName("lastPageFlag")
    var lastPageFlag: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MartSearchKeyEntity) return false

        if (martList != other.martList) return false
        if (pageSize != other.pageSize) return false
        if (pageNumber != other.pageNumber) return false
        if (totalPage != other.totalPage) return false
        if (lastPageFlag != other.lastPageFlag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = martList?.hashCode() ?: 0
        result = 31 * result + (pageSize?.hashCode() ?: 0)
        result = 31 * result + (pageNumber?.hashCode() ?: 0)
        result = 31 * result + (totalPage?.hashCode() ?: 0)
        result = 31 * result + (lastPageFlag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MartSearchKeyEntity(martList=$martList, pageSize=$pageSize, pageNumber=$pageNumber, totalPage=$totalPage, lastPageFlag=$lastPageFlag)"
    }


}
