/*
 * Wraps the injected PdpaApi so that callers get the consent inquiry Single from getPdpaInquiry
 * without touching the API interface.
 */
package app.basket.injection

import app.consent.entity.ConsentInfoDataEntity
import app.garribex.api.PdpaApi
import app.response.DataResponse
import io.reactivex.Single
import javax.inject.Inject

class ServiceGateway @Inject constructor(
    private val service: PdpaApi
) {
    fun fetchData(): Single<DataResponse<ConsentInfoDataEntity>> {
        return service.getPdpaInquiry()
    }
}
