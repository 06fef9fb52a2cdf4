/*
 * Loads merchant landing data for a request through the injected RequestRepository, then converts
 * the response payload with LandingMerchantMapper, serving as the Loader implementation.
 */
package app.merchant

import app.di.providers.RequestRepository
import app.landing.request.LandingMerchantRequest
import app.merchant.model2.LandingMerchant
import app.network3.Loader
import factory.noarg.LandingMerchantMapper
import io.reactivex.Single
import javax.inject.Inject

class LandingMerchantRepository @Inject constructor(
    private val landingMerchantApi: RequestRepository,
    private val landingMerchantMapper: LandingMerchantMapper
) : Loader {

    override fun load(merchantRequest: LandingMerchantRequest): Single<LandingMerchant> {
        // data!! throws when the response has no data; RxJava's map turns that into the Single's
        // error, so the mapper never runs.
        return landingMerchantApi.fetch(merchantRequest)
            .map { it.data!! }
            .map(landingMerchantMapper::toLandingMerchant)
    }
}
