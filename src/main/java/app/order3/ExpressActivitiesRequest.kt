/*
 * Request body pairing an action with paging offset and page size, named for Gson serialization.
 */
package app.order3

import com.google.gson.annotations.SerializedName

data class ExpressActivitiesRequest(
    @SerializedName("action")
    val action: String?,
    @SerializedName("pagingOffset")
    val pagingOffset: Int?,
    @SerializedName("pageSize")
    val pageSize: Int?,
)
