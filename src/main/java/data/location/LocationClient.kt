/*
 * Wraps the injected RatingApi so callers can load a merchant landing and confirm a merchant
 * rating as RxJava Singles, each through one API call.
 */
package data.location

import app.entity3.BaseEntity
import app.entity3.DataHolder
import app.rating4.RatingMerchantLandingEntity
import javax.inject.Inject
import io.reactivex.Single
import rating.api.RatingApi
import rating2.RatingMerchantConfirmRequest
import rating2.RatingMerchantLandingRequest

class LocationClient @Inject constructor(private val service: RatingApi) {

    fun fetchLocation(request: RatingMerchantLandingRequest): Single<DataHolder<RatingMerchantLandingEntity>> {
        // Unpacks the request into shopId and service instead of sending the whole object, unlike
        // fetchResult below.
        return service.fetchMerchantLanding(request.shopId, request.service)
    }

    fun fetchResult(request: RatingMerchantConfirmRequest): Single<BaseEntity> {
        return service.confirmMerchantRating(request)
    }
}
