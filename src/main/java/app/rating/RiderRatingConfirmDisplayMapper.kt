/*
 * Turns a domain RiderRatingConfirm into its display model. A null confirmation or a null status
 * still yields a status display object: header and description become empty strings through
 * orEmpty, and the code goes through orZeroInt. As a result, mapper output always parcels with the
 * flag 1.
 */
package app.rating

import app.util3.orZeroInt
import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader

class RiderRatingConfirmDisplayMapper @Inject constructor(): MapValueReader() {

    private fun mapRiderRatingConfirmStatusDisplay(riderRatingConfirmStatus: RiderRatingConfirmStatus?):
            RiderRatingConfirmStatusDisplay = RiderRatingConfirmStatusDisplay(
                    code = orZeroInt(riderRatingConfirmStatus?.code),
                    header = riderRatingConfirmStatus?.header.orEmpty(),
                    description = riderRatingConfirmStatus?.description.orEmpty()
            )

    fun toDisplay(riderRatingConfirm: RiderRatingConfirm?) = RiderRatingConfirmDisplay(
            ratingConfirmStatusDisplay = mapRiderRatingConfirmStatusDisplay(riderRatingConfirm?.ratingConfirmStatus)
    )
}
