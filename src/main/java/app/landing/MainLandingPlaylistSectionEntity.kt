/*
 * Gson model of one playlist section: sectionName, the JSON array under the key object held as
 * objectList, and seeAll as a PlaylistSectionSeeAll2. All three are null when missing from the
 * JSON. MainLandingPlaylistSectionMapper turns it into a MainLandingPlaylistSection.
 */
package app.landing

import com.google.gson.annotations.SerializedName

class MainLandingPlaylistSectionEntity {
    @SerializedName("sectionName")
    val sectionName: String? = null

    @SerializedName("object")
    val objectList: List<MainLandingPlaylistSectionObject>? = null

    @SerializedName("seeAll")
    val seeAll: PlaylistSectionSeeAll2? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainLandingPlaylistSectionEntity) return false

        if (sectionName != other.sectionName) return false
        if (objectList != other.objectList) return false
        if (seeAll != other.seeAll) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionName?.hashCode() ?: 0
        result = 31 * result + (objectList?.hashCode() ?: 0)
        result = 31 * result + (seeAll?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels objectList as object, matching its JSON key.
     */
    override fun toString(): String = "MainLandingPlaylistSectionEntity(sectionName=$sectionName, object=$objectList, seeAll=$seeAll)"
}
