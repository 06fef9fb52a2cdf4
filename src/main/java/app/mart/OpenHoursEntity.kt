/*
 * Gson fills this entity for one weekday's opening hours from the JSON keys named in
 * SerializedName. The setters are private, so other code can only read the fields, and a field
 * stays null when its key is absent.
 */
package app.mart

import com.google.gson.annotations.SerializedName

class OpenHoursEntity {
    @SerializedName("weekdayNameTH") var weekdayNameTH: String? = null
        private set

    @SerializedName("openHour") var openHour: String? = null
        private set

    @SerializedName("closeHour") var closeHour: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenHoursEntity) return false

        if (weekdayNameTH != other.weekdayNameTH) return false
        if (openHour != other.openHour) return false
        if (closeHour != other.closeHour) return false

        return true
    }

    /**
     * A null field adds 0 to the hash, so an entity with all three fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = weekdayNameTH?.hashCode() ?: 0
        result = 31 * result + (openHour?.hashCode() ?: 0)
        result = 31 * result + (closeHour?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlayListSeeAllOpenHoursEntity(weekdayNameTH=$weekdayNameTH, openHour=$openHour, closeHour=$closeHour)"
    }

}
