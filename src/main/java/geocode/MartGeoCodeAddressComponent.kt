/*
 * A mutable model of one address part that carries a long name, a short name and type tags. All
 * three fields take part in equality and hashing.
 */
package geocode

class MartGeoCodeAddressComponent(var longName: String? = null, var shortName: String? = null, var types: List<String>? = null) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MartGeoCodeAddressComponent) return false

    if (longName != other.longName) return false
    if (shortName != other.shortName) return false
    if (types != other.types) return false

    return true
  }

  override fun hashCode(): Int {
    var result = longName?.hashCode() ?: 0
    // Multiplying by 31 before each add weights fields by position, so a name moved between
    // longName and shortName generally hashes differently.
    result = 31 * result + (shortName?.hashCode() ?: 0)
    result = 31 * result + (types?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "MartGeoCodeAddressComponent(longName=$longName, shortName=$shortName, types=$types)"
  }
}
