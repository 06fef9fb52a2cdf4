package velsazo

import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader

class VelsaZoLinkDisplayMapper @Inject constructor() : MapValueReader() {

    /**
     * Copies both fields unchanged, so empty strings pass through as they are.
     */
    fun map(data: VelsaZoLink): VelsaZoLinkDisplay {
        return VelsaZoLinkDisplay(
            data.popupId,
            data.deeplinkUrl
        )
    }
}
