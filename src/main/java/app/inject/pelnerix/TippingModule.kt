/*
 * Supplies RatingAndTippingComponent's RatingTippingRepository and its Retrofit-generated
 * TippingApi. Both are @Reusable, so Dagger may share instances but does not promise a single one.
 */
package app.inject.pelnerix

import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.facade.ServiceFacade
import retrofit2.Retrofit
import app.rating.RiderRatingConfirmMapper
import app.rating.TippingConfirmEntityMapper
import app.rating.TippingConfirmMapper
import app.rating.TippingConfirmRequestMapper
import app.rating.repository.RatingTippingRepository
import app.rating.repository.RatingTippingRepositoryImpl
import app.tipping.api.TippingApi

@Module
class TippingModule {

    /**
     * The arguments go to RatingTippingRepositoryImpl by position, so reordering them breaks the
     * wiring. Some parameter names don't match their types (entityMapper is a
     * TippingConfirmMapper), so match them up by type.
     */
    @Provides
    @Reusable
    fun provideTippingRepository(
            api: ServiceFacade,
            entityMapper: TippingConfirmMapper,
            riderRatingConfirmEntityMapper: RiderRatingConfirmMapper,
            tippingConfirmMapper: TippingConfirmRequestMapper,
            tipReceiptEntityMapper: TippingConfirmEntityMapper
    ): RatingTippingRepository = RatingTippingRepositoryImpl(
            api,
            entityMapper,
            riderRatingConfirmEntityMapper,
            tippingConfirmMapper,
            tipReceiptEntityMapper
    )

    /**
     * Retrofit.create builds a proxy implementation of TippingApi. No module here provides
     * Retrofit, so it must come from the graph.
     */
    @Provides
    @Reusable
    fun provideTippingApi(retrofit: Retrofit): TippingApi = retrofit.create(TippingApi::class.java)
}
