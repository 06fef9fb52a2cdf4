/*
 * Copies the three flags from the intermediate model into the parcelable display model, unchanged
 * and in matching order.
 */
package notification.landing

import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader

class NotificationLandingDisplayMapper2@Inject constructor() : MapValueReader() {
    fun transform(model: NotificationLanding): NotificationLandingDisplay {
        return NotificationLandingDisplay(model.orderFlag, model.messageFlag, model.hmFlag)
    }
}
