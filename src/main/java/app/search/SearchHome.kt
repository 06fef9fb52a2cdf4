/*
 * Groups food, hotel and mart search results and ads with paging details for one page.
 */
package app.search

data class SearchHome(
    val foodList: List<SearchFoodItem>?,
    val hotelList: List<SearchHotelItem>?,
    val martList: List<SearchMartItem>?,
    val ads: AdsItem?,
    val pageSize: Int,
    val pageNumber: Int,
    val totalPage: Int,
    val lastPageFlag: Boolean
)
