/*
 * Gson request body for one page of search results around a delivery coordinate, filtered by key,
 * id or section.
 */
package app.search.model

import com.google.gson.annotations.SerializedName

/**
 * The page size defaults to 10 and the optional filters default to null, while the coordinates and
 * page number must always be supplied.
 */
data class SearchResultRequest(
    @SerializedName("searchKey")
    var searchKey: String? = null,
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("deliveryLatitude")
    var deliveryLatitude: String,
    @SerializedName("deliveryLongitude")
    var deliveryLongitude: String,
    @SerializedName("pageSize")
    var pageSize: Int? = 10,
    @SerializedName("pageNumber")
    var pageNumber: Int,
    @SerializedName("sectionName")
    var sectionName: String? = null
)
