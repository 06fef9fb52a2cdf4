/*
 * Turns the Gson entity into the intermediate model by copying each flag one to one.
 */
package notification.landing

import javax.inject.Inject

class NotificationLandingEntityMapper @Inject constructor() {
    fun transform (entity: NotificationLandingEntity) : NotificationLanding {
        return NotificationLanding(entity.orderFlag, entity.messageFlag, entity.hmFlag)
    }
}
