/*
 * Declares search operations as RxJava streams: each lookup emits one result or an error through
 * Single, while history deletion, history addition and shop update only signal completion or
 * error.
 */
package search.api

import app.fenravio.CampaignTokenAdvertise
import app.search.model.FoodLandingSectionRequest
import app.search.model.SearchHistoryRequest
import app.search.model.SearchResultRequest
import delivery.DeliveryPointRequest
import landing2.LandingList
import landing2.LandingSearch
import landing2.MerchantLanding
import landing2.SearchHistory
import notification.landing.NotificationLanding
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The Completable methods carry no result type; every other method names its result as the type argument
 * of Single.
 */
interface SearchApi{
    /**
     * Takes the keyword separately from the SearchResultRequest body and returns the same
     * LandingSearch type as searchShops.
     */
    fun search(keyword:String,searchKey:SearchResultRequest):Single<LandingSearch>
    fun getBanners():Single<NotificationLanding>
    fun getCoupons():Single<CampaignTokenAdvertise>
    fun deleteHistory(id:String):Completable
    fun getMerchants(request: FoodLandingSectionRequest):Single<LandingList>
    fun addHistory(searhText:String):Completable
    fun searchSuggestions(text:String,from:String):Single<MerchantLanding>
    fun searchShops(request: SearchResultRequest):Single<LandingSearch>
    fun updateShop(request: SearchHistoryRequest):Completable
    /**
     * Latitude and longitude are passed as strings, matching the string coordinates held in
     * SearchMerchant.
     */
    fun getAddress(isGuestUser:Boolean,latitude: String,longitude: String,address: String):Single<DeliveryPointRequest>
    fun getSeeAll():Single<SearchHistory>
}
