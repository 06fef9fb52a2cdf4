/*
 * Gson response model for one page of merchant search results, carrying the merchants together
 * with paging fields and two list title strings.
 */
package app.search.model2

import app.ads.model.AdsRequestBodyEntity
import app.response.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * pageSize, pageNumber, totalPage and lastPageFlag are declared non-null, while merchantList, both
 * titles, cacheFlag and requestBodyEntity may be null.
 */
data class LandingSearchEntity(
    @SerializedName("merchantList")
    val merchantList: List<SearchMerchantEntity>?,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("pageNumber")
    val pageNumber: Int,
    @SerializedName("totalPage")
    val totalPage: Int,
    @SerializedName("lastPageFlag")
    val lastPageFlag: Boolean,
    @SerializedName("restaurantListTitleTh")
    val restaurantListTitleTh: String?,
    @SerializedName("restaurantListTitleEn")
    val restaurantListTitleEn: String?,
    @SerializedName("cacheFlag")
    val cacheFlag: Boolean?,
    @SerializedName("requestBody")
    val requestBodyEntity: AdsRequestBodyEntity?
) : ApiResponse()
