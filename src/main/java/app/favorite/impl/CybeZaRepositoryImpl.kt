package app.favorite.impl

import app.order.request.AddCybeZaRequest
import app.order.request3.OrderRequestFactory
import app.service2.ServiceGateway
import javax.inject.Inject
import io.reactivex.Completable

/**
 * Wraps each ServiceGateway result in Completable.fromSingle. Requests and ids are forwarded unchanged.
 */
class CybeZaRepositoryImpl @Inject constructor(private val cybeZaApi : ServiceGateway) : OrderRequestFactory {

    override fun createRequest(request: AddCybeZaRequest): Completable {
        return Completable.fromSingle(cybeZaApi.fetchByRequest(request))
    }

    override fun createRequestById(id: Long, service: String): Completable {
        return Completable.fromSingle(cybeZaApi.fetchByType(id, service))
    }
}
