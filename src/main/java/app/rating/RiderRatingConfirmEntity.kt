package app.rating

import app.serialization.SerializedName2

/**
 * status defaults to null, and the mapper passes that null on.
 */
data class RiderRatingConfirmEntity (
        @SerializedName2("status")
        var status: RiderRatingConfirmStatusEntity? = null
)
