package app.favorite.impl

import app.order.request.AddCybeZaRequest
import app.order.request3.OrderRequestFactory
import app.service2.ServiceGateway
import javax.inject.Inject
import pg.b_2

/**
 * Wraps each ServiceGateway result in b_2.d. Requests and ids are forwarded unchanged.
 */
class CybeZaRepositoryImpl @Inject constructor(private val cybeZaApi : ServiceGateway) : OrderRequestFactory {

    override fun createRequest(request: AddCybeZaRequest): b_2 {
        return b_2.fromSingle(cybeZaApi.fetchByRequest(request))
    }

    override fun createRequestById(id: Long, service: String): b_2 {
        return b_2.fromSingle(cybeZaApi.fetchByType(id, service))
    }
}
