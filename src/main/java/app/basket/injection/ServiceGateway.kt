package app.basket.injection

import app.consent.entity.ConsentInfoDataEntity
import app.garribex.api.PdpaApi
import app.response.DataResponse
import pg.p_2
import javax.inject.Inject

class ServiceGateway @Inject constructor(
    private val service: PdpaApi
) {
    /**
     * Passes the PDPA inquiry call straight through, with no mapping or error handling.
     */
    fun fetchData(): p_2<DataResponse<ConsentInfoDataEntity>> {
        return service.getPdpaInquiry()
    }
}
