/*
 * Converts the Gson entity into the mutable domain model. It default-constructs the model, then
 * assigns both fields inside apply.
 */
package velsazo

import javax.inject.Inject

class AdvertisementPopupLinkEntityMapper @Inject constructor() {

    fun map(entity: AdvertisementPopupLinkEntity): AdvertisementPopupLink {
        return AdvertisementPopupLink().apply {
            popupId = entity.popupId
            deeplinkUrl = entity.deeplinkUrl
        }
    }
}
