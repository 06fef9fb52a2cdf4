/*
 * The Gson-mapped top level of a Mart geocode response, holding the results array as Mart detail
 * entities. Equality cascades through the details and their components.
 */
package geocode

import com.google.gson.annotations.SerializedName

class MartGeoCodeEntity(@SerializedName("results") val results: List<MartGeoCodeDetailEntity>? = null) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MartGeoCodeEntity) return false

    if (results != other.results) return false

    return true
  }

  override fun hashCode(): Int {
    return results?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "MartGeoCodeEntity(results=$results)"
  }
}
