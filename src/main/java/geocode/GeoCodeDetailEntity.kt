/*
 * A Gson-mapped form of one geocode result. The address_components key becomes a list of component
 * entities and formatted_address becomes a string; both are read-only and nullable.
 */
package geocode

import com.google.gson.annotations.SerializedName

class GeoCodeDetailEntity(
  @SerializedName("address_components") val addressComponents: List<GeoCodeAddressComponentEntity>? = null,
  @SerializedName("formatted_address") val formattedAddress: String? = null
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GeoCodeDetailEntity) return false

    // List equality compares component entities pairwise in order, so the same components in a
    // different order make two details unequal.
    if (addressComponents != other.addressComponents) return false
    if (formattedAddress != other.formattedAddress) return false

    return true
  }

  override fun hashCode(): Int {
    var result = addressComponents?.hashCode() ?: 0
    result = 31 * result + (formattedAddress?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "GeoCodeDetailEntity(addressComponents=$addressComponents, formattedAddress=$formattedAddress)"
  }
}
