package advertise

import javax.inject.Inject

class AdvertisementPopupEntityMapper @Inject constructor() {

    fun toPopup(entity: AdvertisementPopupEntity): AdvertisementPopup {
        // Every field is overwritten, so AdvertisementPopup's own defaults, including lookupDeeplink
        // true, never survive this mapping.
        return AdvertisementPopup().apply {
            popupId = entity.popupId
            imageUrl = entity.imageUrl
            deeplinkUrl = entity.deeplinkUrl
            deeplinkType = entity.deeplinkType
            lookupDeeplink = entity.lookupDeeplink
        }
    }

}
