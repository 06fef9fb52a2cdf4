/*
 * Domain model for one overlay of a landing object, holding a type, a color and two text lines,
 * all nullable, with value equality and hashing over all four fields.
 */
package app.mart

class MartLandingSectionOverlay(
    val type: String?,
    val color: String?,
    val line1: String?,
    val line2: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MartLandingSectionOverlay) return false

    if (type != other.type) return false
    if (color != other.color) return false
    if (line1 != other.line1) return false
    if (line2 != other.line2) return false

    return true
  }

  override fun hashCode(): Int {
    // A null field hashes as 0, so two overlays whose fields are all null are equal and hash
    // alike.
    var result = type?.hashCode() ?: 0
    result = 31 * result + (color?.hashCode() ?: 0)
    result = 31 * result + (line1?.hashCode() ?: 0)
    result = 31 * result + (line2?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "MartLandingSectionOverLay(type=$type, color=$color, line1=$line1, line2=$line2)"
  }

}
