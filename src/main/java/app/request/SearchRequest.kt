/*
 * Paged search request with delivery coordinates held as strings; a null pageSize or filter is
 * omitted from the JSON by default.
 */
package app.request

import com.google.gson.annotations.SerializedName

class SearchRequest(
    @SerializedName("searchKey") private var searchKey: String,
    @SerializedName("deliveryLatitude") private var deliveryLatitude: String,
    @SerializedName("deliveryLongitude") private var deliveryLongitude: String,
    @SerializedName("pageSize") private var pageSize: Int?,
    @SerializedName("pageNumber") private var pageNumber: Int,
    @SerializedName("filter") private var filter: String?
)
