/*
 * Provides the promotion repository and the promotion API to the Dagger graph. The repository is
 * built from the payment gateway and four mappers, and the API is created from the injected
 * Retrofit. Both are @Reusable, so Dagger may reuse an instance but does not promise a single one.
 */
package promotion3

import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.promotion.mapper.EntityWrapperMapper
import app.promotion.mapper.PromotionCodeMapper
import app.promotion.mapper.PromotionListMapper
import app.promotion.mapper.SimpleEntityMapper
import retrofit2.Retrofit
import payment.gateway.PaymentGateway
import promotion.api.PromotionApi as PromotionService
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
    ): PromotionRepository = PromotionRepositoryImpl(
        api,
        promotionCodeMapper,
        promotionCodeValidationMapper,
        promotionCodeSearchMapper,
        basketPromotionMapper)

    /**
     * The service is created through the injected Retrofit instance rather than constructed here.
     */
    @Provides
    @Reusable
    fun providePromotionService(retrofit: Retrofit): PromotionService = retrofit.create(PromotionService::class.java)
}
