/*
 * Fetches merchant landing data and submits merchant ratings through LocationClient, behind the
 * RatingMerchantLandingSource interface. A landing response is unwrapped from its DataHolder and
 * then converted by the injected mapper into the domain model. A submission only signals
 * completion.
 */
package rating

import data.location.LocationClient
import rating2.RatingMerchantConfirmRequest
import rating2.RatingMerchantLandingRequest
import app.entity3.DataHolder
import app.rating4.RatingMerchantLanding
import app.rating4.RatingMerchantLandingEntity
import app.rating4.RatingMerchantLandingMapper
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class RatingMerchantLandingRepository @Inject constructor(
    private val ratingApi: LocationClient,
    private val ratingMerchantLandingEntityMapper: RatingMerchantLandingMapper
) : RatingMerchantLandingSource {

	override fun submitRating(request: RatingMerchantConfirmRequest): Completable =
		Completable.fromSingle(ratingApi.fetchResult(request))

	override fun getMerchantLanding(request: RatingMerchantLandingRequest): Single<RatingMerchantLanding> =
		ratingApi.fetchLocation(request)
				.map(ResponseUnwrapper)
				.map(ratingMerchantLandingEntityMapper::map)

	/**
	 * Named function object used as a map step; it returns the holder's data field unchanged.
	 */
	private object ResponseUnwrapper : (DataHolder<RatingMerchantLandingEntity>) -> RatingMerchantLandingEntity {
		override fun invoke(it: DataHolder<RatingMerchantLandingEntity>): RatingMerchantLandingEntity =
			it.data
	}
}
