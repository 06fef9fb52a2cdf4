/*
 * A Gson-mapped address component that reads long_name, short_name and types into read-only,
 * nullable fields. Equality and hashing cover all three fields in that order.
 */
package geocode

import com.google.gson.annotations.SerializedName

/**
 * Unlike GeoCodeAddressComponentEntity, this shape also keeps short_name, so the same JSON parsed
 * into each type yields different field sets.
 */
class MartGeoCodeAddressComponentEntity(
  @SerializedName("long_name") val longName: String? = null,
  @SerializedName("short_name") val shortName: String? = null,
  @SerializedName("types") val types: List<String>? = null
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MartGeoCodeAddressComponentEntity) return false

    if (longName != other.longName) return false
    if (shortName != other.shortName) return false
    if (types != other.types) return false

    return true
  }

  override fun hashCode(): Int {
    var result = longName?.hashCode() ?: 0
    result = 31 * result + (shortName?.hashCode() ?: 0)
    result = 31 * result + (types?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "MartGeoCodeAddressComponentEntity(longName=$longName, shortName=$shortName, types=$types)"
  }
}
