/*
 * Gson-mapped model of one hotel result as it arrives in the search response. Each field is bound
 * to the JSON key named in its SerializedName annotation. All fields are mutable and start as
 * null, so a key missing from the JSON leaves its field null. SearchHotelMapper reads these fields
 * to build a SearchHotelItem and drops sortSequence on the way.
 */
package app.search

import capsule.CapsuleDataEntity
import overlay.model.OverlayDataEntity
import com.google.gson.annotations.SerializedName

class SearchHotelItemEntity {
    @SerializedName(
        "sortSequence"
    )
    /**
     * Only this model keeps this value; the mapper does not pass it into SearchHotelItem.
     */
    var sortSequence: Int? = null

    @SerializedName(
        "hotelStatus"
    )
    var hotelStatus: String? = null

    @SerializedName(
        "hotelId"
    )
    var hotelId: String? = null

    @SerializedName(
        "hotelName"
    )
    var hotelName: String? = null

    @SerializedName(
        "address"
    )
    /**
     * When this is null, the mapper still builds an Address, with every part null.
     */
    var address: AddressEntity? = null

    @SerializedName(
        "rating"
    )
    var rating: Double? = null

    @SerializedName(
        "image"
    )
    var image: String? = null

    @SerializedName(
        "overlay"
    )
    /**
     * The mapper converts this list element by element through mapOverlays. Null stays null and an
     * empty list stays empty.
     */
    var overlay: List<OverlayDataEntity>? = null

    @SerializedName(
        "capsule"
    )
    var capsule: List<CapsuleDataEntity>? = null

    /**
     * Unlike SearchHotelItem, this equality also checks sortSequence. So entries that differ only
     * in sortSequence are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchHotelItemEntity) {
            return false
        }
        if (sortSequence != null) {
            if (sortSequence != other.sortSequence) {
                return false
            }
        } else if (other.sortSequence != null) {
            return false
        }
        if (hotelStatus != null) {
            if (hotelStatus != other.hotelStatus) {
                return false
            }
        } else if (other.hotelStatus != null) {
            return false
        }
        if (hotelId != null) {
            if (hotelId != other.hotelId) {
                return false
            }
        } else if (other.hotelId != null) {
            return false
        }
        if (hotelName != null) {
            if (hotelName != other.hotelName) {
                return false
            }
        } else if (other.hotelName != null) {
            return false
        }
        if (address != null) {
            if (address != other.address) {
                return false
            }
        } else if (other.address != null) {
            return false
        }
        if (rating != null) {
            if (rating != other.rating) {
                return false
            }
        } else if (other.rating != null) {
            return false
        }
        if (image != null) {
            if (image != other.image) {
                return false
            }
        } else if (other.image != null) {
            return false
        }
        if (overlay != null) {
            if (overlay != other.overlay) {
                return false
            }
        } else if (other.overlay != null) {
            return false
        }
        if (capsule != null) {
            if (capsule != other.capsule) {
                return false
            }
        } else if (other.capsule != null) {
            return false
        }
        return true
    }

    /**
     * Fields are folded in declaration order, with 31 as the multiplier and 0 for null. Because
     * every field is a var, changing one after the object is put in a hash set or used as a map
     * key changes its hash, and a lookup may then no longer find it.
     */
    public override fun hashCode(): Int {
        var result = sortSequence?.hashCode() ?: 0
        result = 31 * result + (hotelStatus?.hashCode() ?: 0)
        result = 31 * result + (hotelId?.hashCode() ?: 0)
        result = 31 * result + (hotelName?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (overlay?.hashCode() ?: 0)
        result = 31 * result + (capsule?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "SearchHotelItemEntity(sortSequence=$sortSequence, hotelStatus=$hotelStatus, " +
                "hotelId=$hotelId, hotelName=$hotelName, address=$address, rating=$rating, " +
                "image=$image, overlay=$overlay, capsule=$capsule)"
    }
}
