package api2

import app.ads.model.AdsProfileEntity
import app.ads.model.RenteTroListEntity
import app.response.DataResponse
import app.rentetro.model.RenteTroRequest
import io.reactivex.Single
import si.a_2
import si.f_2
import si.o_2
import si.y_2

interface MarketingApi {

    @f_2("marketing/v1/marketing/ads/profile")
    fun fetchAdsProfile(): Single<DataResponse<AdsProfileEntity>>

    @o_2("landing/v1/landing/sponsored/shop/list")
    fun postSponsoredShops(@a_2 request: RenteTroRequest): Single<DataResponse<RenteTroListEntity>>

    /**
     * Unlike the other calls, this gives no path and returns untyped Any, so callers must cast the
     * result.
     */
    @f_2
    fun fetchByPath(@y_2 url: String): Single<Any>
}
