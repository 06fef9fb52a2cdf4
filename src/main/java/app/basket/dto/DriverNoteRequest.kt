/*
 * Sends a note for the driver, keyed by basket and shop.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName

/**
 * Only driverNote is public; the two ids are read only through Gson.
 */
class DriverNoteRequest(
    @SerializedName("basketId") private val basketId: String,
    @SerializedName("shopId") private val shopId: String,
    @SerializedName("driverNote") val driverNote: String,
)
