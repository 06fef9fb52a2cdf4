/*
 * Dagger module that binds PromotionRepository to an implementation fed by a payment gateway and
 * four promotion mappers, and builds PromotionApi from the injected Retrofit.
 */
package app.basket.di2

import app.promotion.mapper.EntityWrapperMapper
import app.promotion.mapper.PromotionCodeMapper
import app.promotion.mapper.PromotionListMapper
import app.promotion.mapper.SimpleEntityMapper
import dagger.Module
import dagger.Provides
import dagger.Reusable
import payment.gateway.PaymentGateway
import promotion.api.PromotionApi
import promotion4.PromotionRepository
import promotion4.PromotionRepositoryImpl
import retrofit2.Retrofit

@Module
class PromotionModule {

    /**
     * Arguments are passed by position to PromotionRepositoryImpl, so the order here must match
     * its constructor.
     */
    @Provides
    @Reusable
    fun providePromotionRepository(
            api: PaymentGateway,
            promotionCodeMapper: PromotionListMapper,
            promotionCodeValidationMapper: EntityWrapperMapper,
            promotionCodeSearchMapper: PromotionCodeMapper,
            basketPromotionMapper: SimpleEntityMapper
    ): PromotionRepository = PromotionRepositoryImpl(api, promotionCodeMapper,
            promotionCodeValidationMapper, promotionCodeSearchMapper, basketPromotionMapper)

    @Provides
    @Reusable
    fun providePromotionApi(retrofit: Retrofit): PromotionApi =
            retrofit.create(PromotionApi::class.java)
}
