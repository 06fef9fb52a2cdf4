package app.ads3

import pg.b_2
import pg.p_2
import shops.ProfileModel

/**
 * Implemented by AdRepository, which returns mapped models rather than API entities.
 */
interface AdSource {
    fun observeAds(): p_2<ProfileModel>

    fun fetchAd(url: String): b_2
}
