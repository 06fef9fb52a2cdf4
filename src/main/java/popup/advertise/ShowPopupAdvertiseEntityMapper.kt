/*
 * Converts the deserialized popup entity into a mutable ShowPopupAdvertise by copying popupId.
 */
package popup.advertise

import javax.inject.Inject

class ShowPopupAdvertiseEntityMapper @Inject constructor() {

    fun toPopupAdvertise(
        entity: ShowPopupAdvertiseEntity
    ): ShowPopupAdvertise {
        return ShowPopupAdvertise().apply {
            popupId = entity.popupId
        }
    }

}
