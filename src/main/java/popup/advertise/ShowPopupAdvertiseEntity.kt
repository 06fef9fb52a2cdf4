package popup.advertise

import com.google.gson.annotations.SerializedName

/**
 * Gson fills popupId from the JSON key "popupId" through its backing field; equality, hash code
 * and toString depend only on popupId, as a data class with this single property would.
 */
class ShowPopupAdvertiseEntity(

    @field:SerializedName("popupId")
    val popupId: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ShowPopupAdvertiseEntity) return false

        if (popupId != other.popupId) return false

        return true
    }

    override fun hashCode(): Int {
        return popupId.hashCode()
    }

    override fun toString(): String {
        return "ShowPopupAdvertiseEntity(popupId=$popupId)"
    }
}
