/*
 * Builds DriverDisplay values from either a DriverInfo or a MartDriver. Each null name, image or
 * phone becomes an empty string.
 */
package app.order.model

import app.mart.order.MartDriver
import javax.inject.Inject

class DriverDisplayMapper @Inject constructor() {
    fun fromDriverModel(entity: DriverInfo): DriverDisplay {
        return DriverDisplay(
            entity.name.orEmpty(),
            entity.image.orEmpty(),
            entity.phone.orEmpty()
        )
    }

    fun fromDriverResponse(entity: MartDriver): DriverDisplay {
        return DriverDisplay(
            entity.name.orEmpty(),
            entity.image.orEmpty(),
            entity.phone.orEmpty()
        )
    }
}
