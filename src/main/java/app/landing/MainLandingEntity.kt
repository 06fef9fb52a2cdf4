/*
 * Holds the landing response as Gson parses it: customText, and the list stored under the JSON key
 * teldeZaList. Both stay null when the JSON omits them, and equality compares them by value.
 */
package app.landing

import com.google.gson.annotations.SerializedName

class MainLandingEntity {
    @SerializedName("customText")
    val customText: String? = null

    /**
     * The JSON key differs from the property name, so renaming the property is harmless, but
     * changing this annotation string changes which JSON field gets read.
     */
    @SerializedName("teldeZaList")
    val landingList: List<LandingEntity>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainLandingEntity) return false

        if (customText != other.customText) return false
        if (landingList != other.landingList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 to the hash.
        var result = customText?.hashCode() ?: 0
        result = 31 * result + (landingList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MainLandingEntity(customText=$customText, landingList=$landingList)"
    }
}
