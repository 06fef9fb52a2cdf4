/*
 * Turns a nullable BannerLink into a non-null display model, putting an empty string in place of
 * each missing field.
 */
package app.ixdetra

import javax.inject.Inject

class BannerLinkDisplayMapper @Inject constructor() {
    fun toDisplay(link: BannerLink): BannerLinkDisplay {
        return BannerLinkDisplay(
            bannerId = link.bannerId ?: "",
            deeplinkUrl = link.deeplinkUrl ?: ""
        )
    }
}
