/*
 * Non-null display form of an overlay that can be passed through a Parcel. writeToParcel writes
 * type, color, line1 and line2 in that order, and the CREATOR companion reads them back in the
 * same order. Reordering either side would silently swap values between fields.
 */
package app.mart

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseModel

class MartLandingSectionOverlayDisplay(
    val type: String = "",
    val color: String = "",
    val line1: String = "",
    val line2: String = ""
) : BaseModel() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MartLandingSectionOverlayDisplay) return false

    if (type != other.type) return false
    if (color != other.color) return false
    if (line1 != other.line1) return false
    if (line2 != other.line2) return false

    return true
  }

  override fun hashCode(): Int {
    var result = type.hashCode()
    result = 31 * result + color.hashCode()
    result = 31 * result + line1.hashCode()
    result = 31 * result + line2.hashCode()
    return result
  }

  override fun toString(): String {
    return "MartLandingSectionOverLayDisplay(type=$type, color=$color, line1=$line1, line2=$line2)"
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(type)
    out.writeString(color)
    out.writeString(line1)
    out.writeString(line2)
  }

  /**
   * Naming the companion object CREATOR gives the class the static CREATOR field that Parcelable
   * lookup requires.
   */
  companion object CREATOR : Parcelable.Creator<MartLandingSectionOverlayDisplay> {
    override fun createFromParcel(parcel: Parcel): MartLandingSectionOverlayDisplay {
      return MartLandingSectionOverlayDisplay(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<MartLandingSectionOverlayDisplay?> {
      return arrayOfNulls(size)
    }
  }

}
