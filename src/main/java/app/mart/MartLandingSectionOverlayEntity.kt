/*
 * Gson-mapped overlay with a type, a color and two text lines; any key missing from the JSON
 * leaves its field null. Private setters stop other Kotlin code from changing values after
 * parsing. Equality and hashing cover all four fields, so overlay lists inside
 * MartLandingSectionObjectListEntity compare by content.
 */
package app.mart

import com.google.gson.annotations.SerializedName

class MartLandingSectionOverlayEntity {

  @SerializedName("type") var type: String? = null
    private set

  @SerializedName("color") var color: String? = null
    private set

  @SerializedName("line1") var line1: String? = null
    private set

  @SerializedName("line2") var line2: String? = null
    private set

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MartLandingSectionOverlayEntity) return false

    if (type != other.type) return false
    if (color != other.color) return false
    if (line1 != other.line1) return false
    if (line2 != other.line2) return false

    return true
  }

  override fun hashCode(): Int {
    var result = type?.hashCode() ?: 0
    result = 31 * result + (color?.hashCode() ?: 0)
    result = 31 * result + (line1?.hashCode() ?: 0)
    result = 31 * result + (line2?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "MartLandingSectionOverLayEntity(type=$type, color=$color, line1=$line1, line2=$line2)"
  }

}
