/*
 * Supplies the payment API and repository for the payment component: Retrofit creates a
 * PaymentMethodApi implementation, and the repository is assembled from a RemoteGateway plus three
 * mappers.
 */
package feature.payment.di

import app.basket.gateway.RemoteGateway
import app.basket.remote.PaymentMethodApi
import app.mapper8.DomainMapper
import app.mapper8.ResultMapper
import app.mapper8.SummaryMapper
import app.payment6.PaymentRepository
import app.payment6.PaymentRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.Reusable
import retrofit2.Retrofit

@Module
class PaymentModule {

    @Provides @Reusable
    fun providePaymentService(retrofit: Retrofit): PaymentMethodApi =
        retrofit.create(PaymentMethodApi::class.java)

    /**
     * The repository takes RemoteGateway, not the PaymentMethodApi from the method above, and
     * receives the mappers in this order.
     */
    @Provides @Reusable
    fun providePaymentRepository(
        api: RemoteGateway,
        paymentMethodListMapper: DomainMapper,
        paymentTokenMapper: SummaryMapper,
        paymentStatusMapper: ResultMapper
    ): PaymentRepository = PaymentRepositoryImpl(api, paymentMethodListMapper, paymentTokenMapper, paymentStatusMapper)

}
