/*
 * Copies the order, message and hm flags from a NotificationLanding into a
 * NotificationLandingDisplay, passing each one as is, with no defaults. The mapper keeps no state
 * and is injected with no dependencies.
 */
package th.co.selrira.features.landing.mapper

import javax.inject.Inject

import notification.landing.NotificationLanding
import notification.landing.NotificationLandingDisplay

import th.co.selrira.common.mapper.MapValueReader

class NotificationLandingDisplayMapper @Inject constructor() : MapValueReader() {
    fun transform(model: NotificationLanding): NotificationLandingDisplay {
        return NotificationLandingDisplay(
            orderFlag = model.orderFlag,
            messageFlag = model.messageFlag,
            hmFlag = model.hmFlag
        )
    }
}
