/*
 * A Gson-mapped form of one Mart geocode result. The address_components key maps to a list of Mart
 * component entities and formatted_address to a string; both are nullable and read-only.
 */
package geocode

import com.google.gson.annotations.SerializedName

class MartGeoCodeDetailEntity(
  @SerializedName("address_components") val addressComponents: List<MartGeoCodeAddressComponentEntity>? = null,
  @SerializedName("formatted_address") val formattedAddress: String? = null
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MartGeoCodeDetailEntity) return false

    // A null list and an empty list are unequal here, so a response with an empty
    // address_components array differs from one without the key.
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
    return "MartGeoCodeDetailEntity(addressComponents=$addressComponents, formattedAddress=$formattedAddress)"
  }
}
