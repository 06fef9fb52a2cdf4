/*
 * Dagger module that builds the order repository from its API facade and mappers, and creates the
 * Retrofit ordering API.
 */
package app.order5

import app.consent.mapping.ConsentDetailMapper
import app.consent.mapping.ConsentEntityMapper
import app.consent.mapping.ConsentItemMapper
import app.consent.mapping.ConsentModelMapper
import app.consent.mapping.ConsentOrderMapper
import app.consent.mapping.ConsentResponseMapper
import app.mart.order.MartOrderDetailMapper
import app.order.api.OrderApiFacade
import app.order.repository.ApiGateway
import app.order.repository.OrderRepositoryImpl
import app.ordering.OrderingProcessEntityMapper
import app.ordering.api2.OrderingApi
import dagger.Module
import dagger.Provides
import dagger.Reusable
import retrofit2.Retrofit
import taxinvoice.TaxInvoiceEntityMapper

@Module
class OrderModule {

    /**
     * Reusable lets Dagger cache and share the instance without a strict singleton guarantee. The
     * positional arguments below follow a different order than this method's parameters (for
     * example the Mart reorder mapper is declared second but passed eighth, and the express and
     * OTA activity mappers swap places), so any edit must keep each argument in the slot that
     * OrderRepositoryImpl's constructor expects.
     */
    @Reusable
    @Provides
    fun provideOrderRepository(
        api: OrderApiFacade,
        martReorderEntityMapper: ConsentModelMapper,
        orderProcessEntityMapper: OrderingProcessEntityMapper,
        myOrderMapper: ConsentItemMapper,
        myOrderDetailMapper: ConsentResponseMapper,
        martMyOrderDetailMapper: MartOrderDetailMapper,
        expressActivitiesEntityMapper: ConsentEntityMapper,
        myOtaActivitiesEntityMapper: app.consent.mapping.ConsentOrderMapper,
        foodReorderEntityMapper: app.consent.mapping.ConsentDetailMapper,
        taxInvoiceEntityMapper: TaxInvoiceEntityMapper
    ): ApiGateway = OrderRepositoryImpl(
        api,
        orderProcessEntityMapper,
        myOrderMapper,
        myOrderDetailMapper,
        martMyOrderDetailMapper,
        myOtaActivitiesEntityMapper,
        expressActivitiesEntityMapper,
        martReorderEntityMapper,
        foodReorderEntityMapper,
        taxInvoiceEntityMapper
    )

    /**
     * Retrofit builds an implementation of OrderingApi from its annotated methods, using the base
     * URL and converters of the supplied Retrofit instance.
     */
    @Reusable
    @Provides

    fun provideOrderApi(retrofit: Retrofit): OrderingApi = retrofit.create(OrderingApi::class.java)

}
