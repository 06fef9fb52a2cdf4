/*
 * Supplies the promotion data layer to Dagger. The repository is built from the payment gateway
 * and four mappers, and the promotion API is created from Retrofit.
 */
package app.promotion.injection

import app.promotion.mapper.EntityWrapperMapper
import app.promotion.mapper.PromotionCodeMapper
import app.promotion.mapper.PromotionListMapper
import app.promotion.mapper.SimpleEntityMapper
import dagger.Module
import dagger.Provides
import dagger.Reusable
import payment.gateway.PaymentGateway
import retrofit2.Retrofit
import promotion.api.PromotionApi
import promotion4.PromotionRepository
import promotion4.PromotionRepositoryImpl

@Module
class PromotionModule {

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

    /**
     * Needs an Retrofit binding reachable from this component. Without one, Dagger fails at compile
     * time.
     */
    @Provides
    @Reusable
    fun providePromotionApi(retrofit: Retrofit): PromotionApi =
            retrofit.create(PromotionApi::class.java)

}
