/*
 * One page of SearchMerchant results with paging counters, two title strings, a cache flag and the
 * request.
 */
package landing2

import shops.DecisionListModel

/**
 * By default an instance reports page 0 of 0 with lastPageFlag true.
 */
data class LandingSearch (
        var merchantList : List<SearchMerchant>? = emptyList(),
        var pageSize : Int = 0,
        var pageNumber : Int = 0,
        var totalPage : Int = 0,
        var lastPageFlag : Boolean = true,
        var restaurantListTitleTh: String? = "",
        var restaurantListTitleEn: String? = "",
        var cacheFlag: Boolean?=false,
        var requestBody: DecisionListModel?= null
)
