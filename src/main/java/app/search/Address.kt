/*
 * Holds one address as seven nullable strings and gives it value semantics: two instances are
 * equal exactly when every field matches, and the hash is built from those same fields in the same
 * order, so equal instances always hash alike.
 */
package app.search

class Address(
    private val address: String?,
    val locationId: String?,
    val locationName: String?,
    val cityId: String?,
    val cityName: String?,
    val countryId: String?,
    val countryName: String?
) {
    /**
     * Nulls compare equal to nulls here, and the private address text counts like the public
     * fields, so two instances that differ only in it are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Address) return false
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
        return "Address(address=$address, locationId=$locationId, locationName=$locationName, cityId=$cityId, cityName=$cityName, countryId=$countryId, countryName=$countryName)"
    }
}
