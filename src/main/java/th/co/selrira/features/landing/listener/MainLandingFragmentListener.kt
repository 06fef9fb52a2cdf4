/*
 * Declares callbacks for service and banner clicks, plus hooks for tracking when cards and banners
 * load or are selected.
 */
package th.co.selrira.features.landing.listener

import th.co.selrira.k.g.e_2
import th.co.selrira.k.g.k_2

interface MainLandingFragmentListener {
    fun onClickService(service: String)

    fun onClickBanner(banner: e_2)

    /**
     * The card may be null in each tracking hook, so implementations must handle a missing value.
     */
    fun trackHomeServiceCardSelected(homeServiceCard: k_2?)

    fun trackHomeServiceCardLoad(homeServiceCard: k_2?)

    fun trackBannerServiceCardSelected(banner: e_2?, slotPosition: Int)

    fun trackBannerServiceCardLoad(banner: e_2?, slotPosition: Int)
}
