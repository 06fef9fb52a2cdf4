/*
 * Supplies the rating feature's Retrofit API and merchant landing repository to RatingComponent,
 * both cached with Reusable.
 */
package rating.di

import dagger.Module
import dagger.Provides
import dagger.Reusable
import data.location.LocationClient
import retrofit2.Retrofit
import rating.api.RatingApi
import rating.RatingMerchantLandingRepository
import rating.RatingMerchantLandingSource
import app.rating4.RatingMerchantLandingMapper

@Module
class RatingModule {

    @Provides
    @Reusable
    fun provideRatingApi(retrofit: Retrofit): RatingApi {
        // Retrofit builds the implementation from RatingApi's annotated methods.
        return retrofit.create(RatingApi::class.java)
    }

    @Provides
    @Reusable
    fun provideRatingRepository(
        api: LocationClient,
        ratingMerchantLandingEntityMapper: RatingMerchantLandingMapper
    ): RatingMerchantLandingSource {
        // The repository is built from the LocationClient and mapper and exposed as its
        // RatingMerchantLandingSource interface.
        return RatingMerchantLandingRepository(api, ratingMerchantLandingEntityMapper)
    }
}
