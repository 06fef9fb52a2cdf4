/*
 * Gson entity for a rating confirmation response; status stays null when the key is absent.
 */
package app.rating

import com.google.gson.annotations.SerializedName

data class RiderRatingConfirmEntity (
        @SerializedName("status")
        var status: RiderRatingConfirmStatusEntity? = null
)
