/*
 * Implements QuoteSource by fetching services from ServiceGateway and mapping the response data
 * into a PaymentList.
 */
package app.servicetype

import app.basket.response.PaymentList
import app.search.mapper2.SearchResultMapper
import app.service4.ServiceGateway
import javax.inject.Inject
import io.reactivex.Single
import quote.QuoteSource

class ServiceTypeRepository @Inject constructor(
    private val api: ServiceGateway,
    private val mapper: SearchResultMapper
) : QuoteSource {

    override fun fetch(serviceType: String, sort: String?): Single<PaymentList> {
        // Mapping runs inside the Single, so an exception thrown by the mapper reaches subscribers
        // as an error.
        return api.fetchServices(serviceType, sort).map { mapper.mapResponse(it.data) }
    }
}
