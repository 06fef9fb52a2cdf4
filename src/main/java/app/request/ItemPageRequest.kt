/*
 * Paged request for one item; itemId is sent under the key id, and a null pageSize is omitted by
 * default.
 */
package app.request

import com.google.gson.annotations.SerializedName

class ItemPageRequest(
    @SerializedName("id") private var itemId: Long,
    @SerializedName("deliveryLatitude") private var deliveryLatitude: String,
    @SerializedName("deliveryLongitude") private var deliveryLongitude: String,
    @SerializedName("pageSize") private var pageSize: Int?,
    @SerializedName("pageNumber") private var pageNumber: Int
)
