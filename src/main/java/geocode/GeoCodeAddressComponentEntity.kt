/*
 * A Gson-mapped address component that reads the JSON keys long_name and types into read-only,
 * nullable fields. Its equality and hashing follow the same field order as
 * GeoCodeAddressComponent.
 */
package geocode

import com.google.gson.annotations.SerializedName

/**
 * A JSON object missing either key leaves that field null, and equals() compares null like any
 * other value.
 */
class GeoCodeAddressComponentEntity(
  @SerializedName("long_name") val longName: String? = null,
  @SerializedName("types") val types: List<String>? = null
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GeoCodeAddressComponentEntity) return false

    if (longName != other.longName) return false
    if (types != other.types) return false

    return true
  }

  override fun hashCode(): Int {
    var result = longName?.hashCode() ?: 0
    result = 31 * result + (types?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "GeoCodeAddressComponentEntity(longName=$longName, types=$types)"
  }
}
