/*
 * Provides the order feature's network API and its ApiGateway. Retrofit builds the OrderingApi.
 * The gateway is an OrderRepositoryImpl assembled from an OrderApiFacade and nine mappers, each
 * handed to Dagger as a parameter here. Adding a dependency to the repository means adding a
 * parameter both here and in the constructor call below.
 */
package app.order.di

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
	@Reusable
	@Provides
	fun provideOrderApi(retrofit: Retrofit): OrderingApi = retrofit.create(OrderingApi::class.java)

	/**
	 * Every mapper parameter has its own type, so Dagger resolves each one separately; any of them
	 * without a binding makes the component fail to compile.
	 */
	@Reusable
	@Provides
	fun provideOrderActivitiesMapper(
		orderProcessApi: OrderApiFacade,
		orderProcessEntityMapper: OrderingProcessEntityMapper,
		myOrderMapper: ConsentItemMapper,
		myOrderDetailMapper : ConsentResponseMapper,
		martMyOrderDetailMapper : MartOrderDetailMapper,
		myOtaActivitiesEntityMapper: ConsentOrderMapper,
		expressActivitiesEntityMapper: ConsentEntityMapper,
		martReorderEntityMapper: ConsentModelMapper,
		foodReorderEntityMapper: ConsentDetailMapper,
		taxInvoiceEntityMapper: TaxInvoiceEntityMapper
	): ApiGateway {
		// Named arguments tie each mapper to its matching constructor parameter, so reordering the
		// constructor's parameters cannot swap two mappers by mistake.
		return OrderRepositoryImpl(
			orderProcessApi = orderProcessApi,
			orderProcessEntityMapper = orderProcessEntityMapper,
			myOrderMapper = myOrderMapper,
			myOrderDetailMapper = myOrderDetailMapper,
			martMyOrderDetailMapper = martMyOrderDetailMapper,
			myOtaActivitiesEntityMapper = myOtaActivitiesEntityMapper,
			expressActivitiesEntityMapper = expressActivitiesEntityMapper,
			martReorderEntityMapper = martReorderEntityMapper,
			foodReorderEntityMapper = foodReorderEntityMapper,
			taxInvoiceEntityMapper = taxInvoiceEntityMapper
		)
	}
}
