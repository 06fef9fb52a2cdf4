/*
 * Gson model for one delivery point with its coordinates kept as strings; every field defaults to
 * null, unlike the "0.00" coordinate defaults in HistoryDetail.
 */
package app.history2

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class HistoryDetailEntity(
    @SerializedName("latitude")
    val latitude: String? = null,
    @SerializedName("longitude")
    val longitude: String? = null,
    @SerializedName("deliveryPointName")
    val deliveryPointName: String? = null,
    @SerializedName("deliveryPointDesc")
    val deliveryPointDesc: String? = null
) : BaseEntity()
