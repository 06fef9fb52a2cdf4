/*
 * Binds the payment repository and the Retrofit PaymentMethodApi for RatingAndTippingComponent, as
 * @Reusable bindings.
 */
package app.inject.pelnerix

import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.basket.gateway.RemoteGateway
import app.mapper8.DomainMapper
import app.mapper8.ResultMapper
import app.mapper8.SummaryMapper
import app.payment6.PaymentRepository
import app.payment6.PaymentRepositoryImpl
import retrofit2.Retrofit
import app.basket.remote.PaymentMethodApi

@Module
class RatingApiModule {

    @Provides
    @Reusable
    fun provideRatingRepository(
            api: RemoteGateway,
            paymentMethodListMapper: DomainMapper,
            paymentTokenMapper: SummaryMapper,
            paymentStatusMapper: ResultMapper
    ): PaymentRepository = PaymentRepositoryImpl(
            api,
            paymentMethodListMapper,
            paymentTokenMapper,
            paymentStatusMapper
    )

    /**
     * Takes Retrofit from the graph; nothing in these modules provides it.
     */
    @Provides
    @Reusable
    fun provideRatingApi(retrofit: Retrofit): PaymentMethodApi = retrofit.create(PaymentMethodApi::class.java)
}
