package app.network3

import app.landing.request.LandingMerchantRequest
import app.merchant.model2.LandingMerchant
import io.reactivex.Single

/**
 * Single-method contract: one LandingMerchantRequest in, one Single of LandingMerchant out.
 */
interface Loader {
    fun load(request: LandingMerchantRequest): Single<LandingMerchant>
}
