/*
 * Converts a DriverProfile into a DriverDisplay, replacing any null name, image URL or phone
 * number with an empty string.
 */
package app.entity

import app.order.model.DriverDisplay
import data.model.DriverProfile
import javax.inject.Inject

class EntityMapper @Inject constructor() {
    fun map(entity: DriverProfile): DriverDisplay {
        return DriverDisplay(
            name = entity.driverName.orEmpty(),
            image = entity.driverProfileUrl.orEmpty(),
            phone = entity.driverPhoneNumber.orEmpty(),
        )
    }
}
