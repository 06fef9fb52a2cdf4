/*
 * Plain value type for one hotel search result in the domain layer, built by SearchHotelMapper
 * from a SearchHotelItemEntity. Every field is nullable. equals and hashCode cover all eight
 * fields, so instances compare by content.
 */
package app.search

import capsule.CapsuleData
import overlay.model.OverlayData

class SearchHotelItem(
    val image: String?,
    val hotelId: String?,
    val hotelStatus: String?,
    val hotelName: String?,
    val rating: Double?,
    val address: Address?,
    val overlay: List<OverlayData>?,
    val capsule: List<CapsuleData>?
) {
    /**
     * Each nullable field is compared the same way: two nulls match, a null against a value does
     * not, and two values use their own equals. The overlay and capsule lists therefore match only
     * when their elements are equal and in the same order.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchHotelItem) {
            return false
        }
        if (image != null) {
            if (image != other.image) {
                return false
            }
        } else if (other.image != null) {
            return false
        }
        if (hotelId != null) {
            if (hotelId != other.hotelId) {
                return false
            }
        } else if (other.hotelId != null) {
            return false
        }
        if (hotelStatus != null) {
            if (hotelStatus != other.hotelStatus) {
                return false
            }
        } else if (other.hotelStatus != null) {
            return false
        }
        if (hotelName != null) {
            if (hotelName != other.hotelName) {
                return false
            }
        } else if (other.hotelName != null) {
            return false
        }
        if (rating != null) {
            if (rating != other.rating) {
                return false
            }
        } else if (other.rating != null) {
            return false
        }
        if (address != null) {
            if (address != other.address) {
                return false
            }
        } else if (other.address != null) {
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
     * A null field contributes 0 before the next multiply by 31, so an item with every field null
     * hashes to 0. This uses the same eight fields as equals, which keeps equal items hashing
     * alike; a field used here but not in equals would break that.
     */
    public override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + (hotelId?.hashCode() ?: 0)
        result = 31 * result + (hotelStatus?.hashCode() ?: 0)
        result = 31 * result + (hotelName?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (overlay?.hashCode() ?: 0)
        result = 31 * result + (capsule?.hashCode() ?: 0)
        return result
    }

    /**
     * The address and the lists print through their own toString, so this output depends on those
     * types.
     */
    public override fun toString(): String {
        return "SearchHotelItem(image=$image, hotelId=$hotelId, hotelStatus=$hotelStatus, " +
                "hotelName=$hotelName, rating=$rating, address=$address, overlay=$overlay, capsule=$capsule)"
    }
}
