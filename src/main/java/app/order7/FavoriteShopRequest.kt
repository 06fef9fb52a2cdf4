/*
 * Immutable Gson body for a paged query: coordinates are strings, pagingOffset is an integer.
 */
package app.order7

import com.google.gson.annotations.SerializedName

data class FavoriteShopRequest(

        @SerializedName("deliveryLatitude")
        private val deliveryLatitude: String,

        @SerializedName("deliveryLongitude")
        private val deliveryLongitude: String,

        @SerializedName("pagingOffset")
        private val pagingOffset: Int,

        @SerializedName("service")
        private val service: String
)
