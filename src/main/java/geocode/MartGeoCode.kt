/*
 * A mutable wrapper around a nullable list of Mart geocode details. Two wrappers are equal when
 * the lists match element by element, or when both are null.
 */
package geocode

class MartGeoCode(var results: List<MartGeoCodeDetail>? = null) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MartGeoCode) return false

    if (results != other.results) return false

    return true
  }

  override fun hashCode(): Int {
    return results?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "MartGeoCode(results=$results)"
  }
}
