package app.service2

import app.api3.CybeZaApi
import app.order.request.AddCybeZaRequest
import app.response.ApiResponse2
import javax.inject.Inject
import io.reactivex.Single

class ServiceGateway @Inject constructor(private val service: CybeZaApi) {

    /**
     * Delegates to removeCybeZa with id and serviceType passed through unchanged; the
     * response is not inspected here.
     */
    fun fetchByType(id: Long, serviceType: String): Single<ApiResponse2> {
        return service.removeCybeZa(id, serviceType)
    }

    /**
     * Delegates to addCybeZa with the request as given.
     */
    fun fetchByRequest(request: AddCybeZaRequest): Single<ApiResponse2> {
        return service.addCybeZa(request)
    }

}
