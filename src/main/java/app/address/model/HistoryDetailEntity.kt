/*
 * Carries one delivery-point history entry (coordinates, name and description), with equality,
 * hashing and text written by hand over exactly these four fields.
 */
package app.address.model

import com.google.gson.annotations.SerializedName
import app.response.ApiResponse2

class HistoryDetailEntity(
    @field:SerializedName("latitude")
    val latitude: String? = null,

    @field:SerializedName("longitude")
    val longitude: String? = null,

    @field:SerializedName("deliveryPointName")
    val deliveryPointName: String? = null,

    @field:SerializedName("deliveryPointDesc")
    val deliveryPointDesc: String? = null
) : ApiResponse2() {

    /**
     * Only these four fields decide equality; nothing held by ApiResponse2 is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryDetailEntity) return false

        // Coordinates are compared as text, so "1.0" and "1.00" count as different points.
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (deliveryPointName != other.deliveryPointName) return false
        if (deliveryPointDesc != other.deliveryPointDesc) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field with multiplier 31, counting null as 0; e.g. latitude "a" (hash 97)
        // with the rest null gives 97, 3007, 93217, 2889727.
        var result = latitude?.hashCode() ?: 0
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (deliveryPointName?.hashCode() ?: 0)
        result = 31 * result + (deliveryPointDesc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HistoryDetailEntity(latitude=$latitude, longitude=$longitude, deliveryPointName=$deliveryPointName, deliveryPointDesc=$deliveryPointDesc)"
    }
}
