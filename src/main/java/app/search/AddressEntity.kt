/*
 * Receives an address from JSON through Gson, which fills each property from the key named in its
 * annotation, and compares, hashes and prints it field by field as a value. The setters are
 * private, so once parsed the values can be read but not reassigned from outside the class.
 */
package app.search

import com.google.gson.annotations.SerializedName

class AddressEntity {
    /**
     * Keys missing from the JSON leave the matching property null rather than failing the parse.
     */
    @SerializedName("address")
    var address: String? = null
        private set

    @SerializedName("locationId")
    var locationId: String? = null
        private set

    @SerializedName("locationName")
    var locationName: String? = null
        private set

    @SerializedName("cityId")
    var cityId: String? = null
        private set

    @SerializedName("cityName")
    var cityName: String? = null
        private set

    @SerializedName("countryId")
    var countryId: String? = null
        private set

    @SerializedName("countryName")
    var countryName: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressEntity) return false
        if (address != other.address) return false
        if (locationId != other.locationId) return false
        if (locationName != other.locationName) return false
        if (cityId != other.cityId) return false
        if (cityName != other.cityName) return false
        if (countryId != other.countryId) return false
        if (countryName != other.countryName) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running total by 31 and adds one field's hash, with null
        // counting as 0. With only cityId set to hash h, the result is h times 31 cubed, wrapping
        // silently on Int overflow.
        var result = 0
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (locationId?.hashCode() ?: 0)
        result = 31 * result + (locationName?.hashCode() ?: 0)
        result = 31 * result + (cityId?.hashCode() ?: 0)
        result = 31 * result + (cityName?.hashCode() ?: 0)
        result = 31 * result + (countryId?.hashCode() ?: 0)
        result = 31 * result + (countryName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddressEntity(address=$address, locationId=$locationId, locationName=$locationName, cityId=$cityId, cityName=$cityName, countryId=$countryId, countryName=$countryName)"
    }
}
