/*
 * A mutable model of one Mart geocode result holding its address components and formatted address.
 * It is compared by value through each component's equals().
 */
package geocode

class MartGeoCodeDetail(var addressComponents: List<MartGeoCodeAddressComponent>? = null, var formattedAddress: String? = null) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MartGeoCodeDetail) return false

    if (addressComponents != other.addressComponents) return false
    if (formattedAddress != other.formattedAddress) return false

    return true
  }

  override fun hashCode(): Int {
    // A detail with null components and a null address hashes to 0; each non-null field shifts the
    // result through the 31 multiplier.
    var result = addressComponents?.hashCode() ?: 0
    result = 31 * result + (formattedAddress?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "MartGeoCodeDetail(addressComponents=$addressComponents, formattedAddress=$formattedAddress)"
  }
}
