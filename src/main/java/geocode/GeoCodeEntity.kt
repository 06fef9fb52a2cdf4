/*
 * The Gson-mapped top level of a geocode response, holding the results array as detail entities; a
 * missing results key leaves the list null.
 */
package geocode

import com.google.gson.annotations.SerializedName

class GeoCodeEntity(@SerializedName("results") val results: List<GeoCodeDetailEntity>? = null) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GeoCodeEntity) return false

    // Equality cascades through every detail down to each component's name and types.
    if (results != other.results) return false

    return true
  }

  override fun hashCode(): Int {
    return results?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "GeoCodeEntity(results=$results)"
  }
}
