/*
 * Request body pairing a request phase with a paging offset for Gson serialization, compared and
 * hashed by value.
 */
package app.order3

import app.common.enums.RequestPhase
import com.google.gson.annotations.SerializedName

class OrderRequest(
    @SerializedName("type")
    var page: RequestPhase,
    @SerializedName("pagingOffset")
    var pagingOffset: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderRequest) return false

        if (page != other.page) return false
        if (pagingOffset != other.pagingOffset) return false

        return true
    }

    override fun hashCode(): Int {
        // The result is 31 times page's hash plus pagingOffset, since an Int hashes to its own
        // value.
        var result = page.hashCode()
        result = 31 * result + pagingOffset.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyOrderRequest(page=${page}, pagingOffset=$pagingOffset)"
    }


}
