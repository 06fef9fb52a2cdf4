package app.search.request

import com.google.gson.annotations.SerializedName

/**
 * One page of the super-app search: the keyword, the delivery coordinates, the ordering filter and
 * the services (BannerType names) to search in.
 */
data class SearchRequest(
    @SerializedName("searchKey") val searchKey: String,
    @SerializedName("latitude") val lat: String,
    @SerializedName("longitude") val long: String,
    @SerializedName("filterName") val filterName: String,
    @SerializedName("bannerType") val bannerType: List<String>,
    @SerializedName("limit") val limit: Int,
    @SerializedName("pageNumber") val pageNumber: Int
)
