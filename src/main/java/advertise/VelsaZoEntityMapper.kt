package advertise

import javax.inject.Inject

class VelsaZoEntityMapper @Inject constructor() {

    fun toPopup(entity: VelsaZoEntity): VelsaZo {
        // Every field is overwritten, so VelsaZo's own defaults, including lookupDeeplink
        // true, never survive this mapping.
        return VelsaZo().apply {
            popupId = entity.popupId
            imageUrl = entity.imageUrl
            deeplinkUrl = entity.deeplinkUrl
            deeplinkType = entity.deeplinkType
            lookupDeeplink = entity.lookupDeeplink
        }
    }

}
