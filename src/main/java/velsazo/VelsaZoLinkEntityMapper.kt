package velsazo

import javax.inject.Inject

class VelsaZoLinkEntityMapper @Inject constructor() {

    fun map(entity: VelsaZoLinkEntity): VelsaZoLink {
        // Starts from the empty defaults, and both fields are then overwritten, so no default
        // survives.
        return VelsaZoLink().apply {
            popupId = entity.popupId
            deeplinkUrl = entity.deeplinkUrl
        }
    }
}
