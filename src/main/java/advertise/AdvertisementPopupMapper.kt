/*
 * Turns an AdvertisementPopup into an immutable AdvertisementPopupDisplay by copying each of its
 * five fields unchanged.
 */
package advertise

import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader

class AdvertisementPopupMapper @Inject constructor() : MapValueReader() {

    /**
     * Nothing is validated or defaulted here, so empty strings pass straight through.
     */
    fun toDisplay(data: AdvertisementPopup): AdvertisementPopupDisplay {
        return AdvertisementPopupDisplay(
            popupId = data.popupId,
            imageUrl = data.imageUrl,
            deeplinkUrl = data.deeplinkUrl,
            deeplinkType = data.deeplinkType,
            lookupDeeplink = data.lookupDeeplink)
    }
}
