/*
 * Gson model of one object inside a playlist section. Every field is nullable and stays null when
 * the JSON omits it. MainLandingPlaylistSectionMapper reads these fields to build a
 * PlaylistSectionObject, converting enableStatus to a Boolean, passing deliveryTime through
 * toStringOrEmpty and mapping each overlay. equals compares all fourteen fields, and hashCode
 * combines the same fields in the same order, so equal objects always hash alike.
 */
package app.landing

import com.google.gson.annotations.SerializedName

class MainLandingPlaylistSectionObject {
    @SerializedName("sortSequence")
    val sortSequence: Int? = null

    @SerializedName("id")
    val id: Int? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("image")
    val image: String? = null

    @SerializedName("shopStatus")
    val shopStatus: String? = null

    @SerializedName("displacement")
    val displacement: String? = null

    /**
     * Arrives as a number here but becomes text in PlaylistSectionObject through the mapper.
     */
    @SerializedName("deliveryTime")
    val deliveryTime: Int? = null

    /**
     * The mapper treats only the exact value ACTIVE as enabled.
     */
    @SerializedName("enableStatus")
    val enableStatus: String? = null

    /**
     * Each PlaylistSectionOverlay2 element becomes a PlaylistSectionOverlay in the mapper, and a
     * null list becomes an empty one.
     */
    @SerializedName("overlay")
    val overlay: List<PlaylistSectionOverlay2>? = null

    @SerializedName("ratingScore")
    val ratingScore: Double? = null

    @SerializedName("ratingTotal")
    val ratingTotal: Int? = null

    @SerializedName("formattedRatingTotal")
    val formattedRatingTotal: String? = null

    @SerializedName("showRatingFlag")
    val showRatingFlag: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainLandingPlaylistSectionObject) return false

        if (sortSequence != other.sortSequence) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (image != other.image) return false
        if (shopStatus != other.shopStatus) return false
        if (displacement != other.displacement) return false
        if (deliveryTime != other.deliveryTime) return false
        if (enableStatus != other.enableStatus) return false
        if (overlay != other.overlay) return false
        if (ratingScore != other.ratingScore) return false
        if (ratingTotal != other.ratingTotal) return false
        if (formattedRatingTotal != other.formattedRatingTotal) return false
        if (showRatingFlag != other.showRatingFlag) return false

        return true
    }

    override fun hashCode(): Int {
        // On a nullable Int, Kotlin's Any?.hashCode() extension returns 0 for null, the same
        // result as the ?: 0 used on the other fields.
        var result = sortSequence.hashCode()
        // Each step multiplies the running value by 31 and adds the next field's hash, so field
        // order matters. For example, sortSequence 1 and id 2 give 31 * 1 + 2 = 33. Int overflow
        // simply wraps.
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (shopStatus?.hashCode() ?: 0)
        result = 31 * result + (displacement?.hashCode() ?: 0)
        result = 31 * result + (deliveryTime?.hashCode() ?: 0)
        result = 31 * result + (enableStatus?.hashCode() ?: 0)
        result = 31 * result + (overlay?.hashCode() ?: 0)
        result = 31 * result + (ratingScore?.hashCode() ?: 0)
        result = 31 * result + (ratingTotal?.hashCode() ?: 0)
        result = 31 * result + (formattedRatingTotal?.hashCode() ?: 0)
        result = 31 * result + (showRatingFlag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MainLandingPlaylistSectionObject(sortSequence=$sortSequence, id=$id, name=$name, description=$description, image=$image, shopStatus=$shopStatus, displacement=$displacement, deliveryTime=$deliveryTime, enableStatus=$enableStatus, overlay=$overlay, ratingScore=$ratingScore, ratingTotal=$ratingTotal, formattedRatingTotal=$formattedRatingTotal, showRatingFlag=$showRatingFlag)"
    }
}
