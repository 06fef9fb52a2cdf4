/*
 * Copies a Gson-read BannerLinkEntity's two fields unchanged, nulls included, into a BannerLink
 * for later display mapping.
 */
package app.ixdetra

import javax.inject.Inject

class BannerLinkEntityMapper @Inject constructor() {

    fun toLink(entity: BannerLinkEntity): BannerLink {
        return BannerLink(
            bannerId = entity.bannerId,
            deeplinkUrl = entity.deeplinkUrl
        )
    }
}
