/*
 * A mutable model of one geocode result: its address components and a formatted address string.
 * Equality recurses into each component's own equals().
 */
package geocode

class GeoCodeDetail(var addressComponents: List<GeoCodeAddressComponent>? = null, var formattedAddress: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoCodeDetail) return false

        if (addressComponents != other.addressComponents) return false
        if (formattedAddress != other.formattedAddress) return false

        return true
    }

    override fun hashCode(): Int {
        // List hashCode folds in each component's hash in order, so reordering the same components
        // changes the hash and also makes the details unequal.
        var result = addressComponents?.hashCode() ?: 0
        result = 31 * result + (formattedAddress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GeoCodeDetail(addressComponents=$addressComponents, formattedAddress=$formattedAddress)"
    }
}
