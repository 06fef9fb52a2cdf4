/*
 * Domain model holding a nullable rating confirmation status, produced from
 * RiderRatingConfirmEntity.
 */
package app.rating

data class RiderRatingConfirm(
        val ratingConfirmStatus: RiderRatingConfirmStatus?
)
