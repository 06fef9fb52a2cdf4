package app.network3

import app.landing.request.LandingMerchantRequest
import app.merchant.model2.LandingMerchant
import pg.p_2

/**
 * Single-method contract: one LandingMerchantRequest in, one p_2 of LandingMerchant out.
 */
interface Loader {
    fun load(request: LandingMerchantRequest): p_2<LandingMerchant>
}
