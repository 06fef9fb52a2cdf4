/*
 * Copies a domain AdvertisementPopupLink into its display form, field by field and unchanged. map
 * uses nothing inherited from MapValueReader.
 */
package velsazo

import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader

class AdvertisementPopupLinkDisplayMapper @Inject constructor() : MapValueReader() {

    fun map(data: AdvertisementPopupLink): AdvertisementPopupLinkDisplay {
        return AdvertisementPopupLinkDisplay(
            data.popupId,
            data.deeplinkUrl
        )
    }
}
