package app.search

import ee.c_2
import app.entity3.BaseEntity

/**
 * All fields are nullable with null defaults, including the paging values that SearchHome and
 * SearchHomeDisplay require as non-null.
 */
data class SearchHomeEntity(
    @c_2("foodList") val foodList: List<SearchFoodItemEntity>? = null,
    @c_2("hotelList") val hotelList: List<SearchHotelItemEntity>? = null,
    @c_2("martList") val martList: List<SearchMartItemEntity>? = null,
    @c_2("pageSize") val pageSize: Int? = null,
    @c_2("pageNumber") val pageNumber: Int? = null,
    @c_2("totalPage") val totalPage: Int? = null,
    @c_2("lastPageFlag") val lastPageFlag: Boolean? = null,
    @c_2("ads") val ads: AdsEntity? = null
) : BaseEntity()
