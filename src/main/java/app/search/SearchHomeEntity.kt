/*
 * Holds the paged search response as Gson parses it, with the food, hotel and mart lists, paging
 * fields and ads each bound to its JSON key. All properties default to null, including the paging
 * numbers that SearchHome holds as non-null.
 */
package app.search

import com.google.gson.annotations.SerializedName
import app.entity3.BaseEntity

data class SearchHomeEntity(
    @SerializedName("foodList") val foodList: List<SearchFoodItemEntity>? = null,
    @SerializedName("hotelList") val hotelList: List<SearchHotelItemEntity>? = null,
    @SerializedName("martList") val martList: List<SearchMartItemEntity>? = null,
    @SerializedName("pageSize") val pageSize: Int? = null,
    @SerializedName("pageNumber") val pageNumber: Int? = null,
    @SerializedName("totalPage") val totalPage: Int? = null,
    @SerializedName("lastPageFlag") val lastPageFlag: Boolean? = null,
    @SerializedName("ads") val ads: AdsEntity? = null
) : BaseEntity()
