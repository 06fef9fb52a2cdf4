package search.api

import app.fenravio.FenraVioAdvertise
import app.search.model.FoodLandingSectionRequest
import app.search.model.SearchHistoryRequest
import app.search.model.SearchResultRequest
import delivery.DeliveryPointRequest
import landing2.LandingList
import landing2.LandingSearch
import landing2.MerchantLanding
import landing2.SearchHistory
import notification.landing.NotificationLanding
import pg.b_2
import pg.p_2

/**
 * The b_2 methods carry no result type; every other method names its result as the type argument
 * of p_2.
 */
interface SearchApi{
    fun search(keyword:String,searchKey:SearchResultRequest):p_2<LandingSearch>
    fun getBanners():p_2<NotificationLanding>
    fun getCoupons():p_2<FenraVioAdvertise>
    fun deleteHistory(id:String):b_2
    fun getMerchants(request: FoodLandingSectionRequest):p_2<LandingList>
    fun addHistory(searhText:String):b_2
    fun searchSuggestions(text:String,from:String):p_2<MerchantLanding>
    fun searchShops(request: SearchResultRequest):p_2<LandingSearch>
    fun updateShop(request: SearchHistoryRequest):b_2
    /**
     * Latitude and longitude are passed as strings, the same form SearchMerchant stores them in.
     */
    fun getAddress(isGuestUser:Boolean,latitude: String,longitude: String,address: String):p_2<DeliveryPointRequest>
    fun getSeeAll():p_2<SearchHistory>
}
