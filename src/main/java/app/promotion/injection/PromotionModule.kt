package app.promotion.injection

import app.promotion.mapper.EntityWrapperMapper
import app.promotion.mapper.PromotionCodeMapper
import app.promotion.mapper.PromotionListMapper
import app.promotion.mapper.SimpleEntityMapper
import dagger.Module
import dagger.Provides
import dagger.Reusable
import payment.gateway.PaymentGateway
import pi.x_2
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
     * Needs an x_2 binding reachable from this component. Without one, Dagger fails at compile
     * time.
     */
    @Provides
    @Reusable
    fun providePromotionApi(retrofit: x_2): PromotionApi =
            retrofit.create(PromotionApi::class.java)

}
