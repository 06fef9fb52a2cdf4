package app.search.model2

import app.ads.model.AdsRequestBodyEntity
import app.response.ApiResponse
import ee.c_2

/**
 * pageSize, pageNumber, totalPage and lastPageFlag are non-null, unlike the other fields.
 * cacheFlag is a nullable Boolean, so null differs from false.
 */
data class LandingSearchEntity(
    @c_2("merchantList")
    val merchantList: List<SearchMerchantEntity>?,
    @c_2("pageSize")
    val pageSize: Int,
    @c_2("pageNumber")
    val pageNumber: Int,
    @c_2("totalPage")
    val totalPage: Int,
    @c_2("lastPageFlag")
    val lastPageFlag: Boolean,
    @c_2("restaurantListTitleTh")
    val restaurantListTitleTh: String?,
    @c_2("restaurantListTitleEn")
    val restaurantListTitleEn: String?,
    @c_2("cacheFlag")
    val cacheFlag: Boolean?,
    @c_2("requestBody")
    val requestBodyEntity: AdsRequestBodyEntity?
) : ApiResponse()
