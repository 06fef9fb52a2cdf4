/*
 * Holds a hotel's location, city and country names and ids as a Parcelize-generated Parcelable,
 * with value equality over all six fields.
 */
package app.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class HotelAddress(
    private var locationId: String?,
    var locationName: String?,
    var cityId: String?,
    var cityName: String?,
    private var countryName: String?,
    var countryId: String?
) : Parcelable {
    /**
     * The properties are var, so an instance changed after being put in a hash-based set or map
     * can no longer be found under its new hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HotelAddress) return false
        if (locationId != other.locationId) return false
        if (locationName != other.locationName) return false
        if (cityId != other.cityId) return false
        if (cityName != other.cityName) return false
        if (countryName != other.countryName) return false
        if (countryId != other.countryId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (locationId?.hashCode() ?: 0)
        result = 31 * result + (locationName?.hashCode() ?: 0)
        result = 31 * result + (cityId?.hashCode() ?: 0)
        result = 31 * result + (cityName?.hashCode() ?: 0)
        // countryName is folded in before countryId, following the constructor order; swapping
        // these two lines would change every hash value.
        result = 31 * result + (countryName?.hashCode() ?: 0)
        result = 31 * result + (countryId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HotelAddress(locationId=$locationId, locationName=$locationName, cityId=$cityId, cityName=$cityName, countryName=$countryName, countryId=$countryId)"
    }
}
