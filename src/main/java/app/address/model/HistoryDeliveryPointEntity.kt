/*
 * Extends the saved-address list response with a delivery-point history list, read from the JSON
 * key locationList.
 */
package app.address.model

import com.google.gson.annotations.SerializedName

class HistoryDeliveryPointEntity : SavedAddressListEntity() {
    @field:SerializedName("locationList")
    lateinit var locationList: List<HistoryDetailEntity>

    /**
     * Equality and hash use only locationList, so the inherited list and flag are ignored; an
     * unset locationList throws.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryDeliveryPointEntity) return false

        if (locationList != other.locationList) return false

        return true
    }

    override fun hashCode(): Int {
        return locationList.hashCode()
    }

    override fun toString(): String {
        return "HistoryDeliveryPointEntity(locationList=$locationList)"
    }
}
