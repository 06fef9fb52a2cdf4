/*
 * Holds one page of shop search results in the domain layer. Every field is nullable, so an
 * incomplete response maps without failing. equals, hashCode and toString are written out the way
 * a data class would generate them, and all three must list the same five fields.
 */
package mart.search2

class MartSearchKey (
    val martList: List<MartSearchShop>? = null,
    val pageSize: Int? = null,
    val pageNumber: Int? = null,
    val totalPage: Int? = null,
    val lastPageFlag: Boolean? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MartSearchKey) return false

        if (martList != other.martList) return false
        if (pageSize != other.pageSize) return false
        if (pageNumber != other.pageNumber) return false
        if (totalPage != other.totalPage) return false
        if (lastPageFlag != other.lastPageFlag) return false

        return true
    }

    /**
     * Each null field counts as 0, and each step multiplies the total by 31 before adding the next
     * field. With only pageSize = 20 set, the steps give 20, 620, 19220 and then 595820. Larger
     * values wrap around in Int.
     */
    override fun hashCode(): Int {
        var result = martList?.hashCode() ?: 0
        result = 31 * result + (pageSize?.hashCode() ?: 0)
        result = 31 * result + (pageNumber?.hashCode() ?: 0)
        result = 31 * result + (totalPage?.hashCode() ?: 0)
        result = 31 * result + (lastPageFlag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MartSearchKey(martList=$martList, pageSize=$pageSize, pageNumber=$pageNumber, totalPage=$totalPage, lastPageFlag=$lastPageFlag)"
    }


}
