/*
 * Maps delivery distance, duration and price from same-named JSON keys through Gson, leaving
 * absent keys null.
 */
package app.merchant.model

import com.google.gson.annotations.SerializedName

data class DeliveryInfoEntity(
        @SerializedName("distance")
        val distance: String? = null,
        @SerializedName("duration")
        val duration: String? = null,
        @SerializedName("price")
        val price: Int? = null)
