/*
 * Non-null, parcelable form of an overlay's type, color and two text lines, with every field
 * defaulting to an empty string. Equality and hashing cover all four fields. The parcel round trip
 * depends on writeToParcel and createFromParcel using the same field order.
 */
package app.mart

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseModel

class PlayListSeeAllOverlayDisplay(
  val type: String = "",
  val color: String = "",
    val line1: String = "",
    val line2: String = ""
) : BaseModel() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayListSeeAllOverlayDisplay) return false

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
    return "PlayListSeeAllOverLayDisplay(type=$type, color=$color, line1=$line1, line2=$line2)"
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(type)
    out.writeString(color)
    out.writeString(line1)
    out.writeString(line2)
  }

  companion object CREATOR : Parcelable.Creator<PlayListSeeAllOverlayDisplay> {
    /**
     * Reads the four strings in the order writeToParcel wrote them. Each non-null assertion throws
     * if a null string is read. Parcels written by writeToParcel never hold a null string here,
     * because every field is non-null.
     */
    override fun createFromParcel(parcel: Parcel): PlayListSeeAllOverlayDisplay {
      return PlayListSeeAllOverlayDisplay(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<PlayListSeeAllOverlayDisplay?> {
      return arrayOfNulls(size)
    }
  }

}
