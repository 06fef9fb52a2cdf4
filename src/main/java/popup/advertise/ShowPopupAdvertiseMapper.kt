/*
 * Turns a ShowPopupAdvertise into its immutable display form by copying popupId; no member
 * inherited from MapValueReader is called here.
 */
package popup.advertise

import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader

class ShowPopupAdvertiseMapper @Inject constructor() : MapValueReader() {

    fun toDisplay(data: ShowPopupAdvertise): ShowPopupAdvertiseDisplay {
        return ShowPopupAdvertiseDisplay(
            popupId = data.popupId
        )
    }
}
