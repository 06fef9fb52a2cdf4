/*
 * Copies a RiderRatingConfirmEntity into the domain model field by field and keeps nulls as they
 * are. A missing status still becomes a RiderRatingConfirmStatus whose code, header and
 * description are all null.
 */
package app.rating

import javax.inject.Inject

class RiderRatingConfirmMapper @Inject constructor() {

    private fun mapRiderRatingConfirmStatus(riderRatingConfirmStatusEntity: RiderRatingConfirmStatusEntity?):
            RiderRatingConfirmStatus = RiderRatingConfirmStatus(
            code = riderRatingConfirmStatusEntity?.code,
            header = riderRatingConfirmStatusEntity?.header,
            description = riderRatingConfirmStatusEntity?.description
    )

    fun map(entity: RiderRatingConfirmEntity): RiderRatingConfirm = RiderRatingConfirm(
            ratingConfirmStatus = mapRiderRatingConfirmStatus(entity.status)
    )
}
