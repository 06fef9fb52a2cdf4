/*
 * Forwards a LandingMerchantRequest to LandingMerchantApi.postFindMerchant and returns its Single
 * unchanged, with no caching, mapping or error handling.
 */
package app.di.providers

import app.api5.LandingMerchantApi
import app.landing.request.LandingMerchantRequest
import app.model5.LandingMerchantEntity
import app.response.DataResponse
import javax.inject.Inject
import io.reactivex.Single

class RequestRepository @Inject constructor(

    private val service: LandingMerchantApi
) {

    fun fetch(request: LandingMerchantRequest): Single<DataResponse<LandingMerchantEntity>> {
        return service.postFindMerchant(request)
    }
}
