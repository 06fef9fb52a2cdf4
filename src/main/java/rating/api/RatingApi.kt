package rating.api

import app.entity3.BaseEntity
import app.entity3.DataHolder
import app.rating4.RatingMerchantLandingEntity
import io.reactivex.Single
import rating2.RatingMerchantConfirmRequest
import si.a_2
import si.f_2
import si.o_2
import si.t_2

interface RatingApi {


    /**
     * The shop id and service are sent under the names given in their annotations; the landing
     * entity comes back wrapped in DataHolder.
     */
    @f_2("rating/v1/rating/merchant/landing")
    fun fetchMerchantLanding(
        @t_2("shopId") shopId: Long,
        @t_2("service") service: String
    ): Single<DataHolder<RatingMerchantLandingEntity>>


    /**
     * The whole request object is the only argument; the reply is a plain BaseEntity with no
     * DataHolder payload.
     */
    @o_2("rating/v1/rating/merchant/confirm")
    fun confirmMerchantRating(
        @a_2 request: RatingMerchantConfirmRequest
    ): Single<BaseEntity>

}
