/*
 * Holds one weekday's opening and closing hours as non-null strings that can be passed through an
 * Android Parcel. Equality and hashing use all three fields. The parcel round trip works only
 * because writeToParcel and CREATOR.createFromParcel handle the fields in the same order.
 */
package app.mart

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseModel

class OpenHoursDisplay(
    val weekdayNameTH: String = "",
    val openHour: String = "",
    val closeHour: String = ""
) : BaseModel() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OpenHoursDisplay) return false

    if (weekdayNameTH != other.weekdayNameTH) return false
    if (openHour != other.openHour) return false
    if (closeHour != other.closeHour) return false
    return true
  }

  override fun hashCode(): Int {
    var result = weekdayNameTH.hashCode()
    result = 31 * result + openHour.hashCode()
    result = 31 * result + closeHour.hashCode()
    return result
  }

  override fun toString(): String {
    return "PlayListSeeAllOpenHoursDisplay(weekdayNameTH=$weekdayNameTH, openHour=$openHour, closeHour=$closeHour)"
  }

  /**
   * Writes the three fields in constructor order, and createFromParcel reads them back in exactly
   * this order, so reordering either side would swap values between fields.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(weekdayNameTH)
    out.writeString(openHour)
    out.writeString(closeHour)
  }

  companion object CREATOR : Parcelable.Creator<OpenHoursDisplay> {
    override fun createFromParcel(parcel: Parcel): OpenHoursDisplay {
      return OpenHoursDisplay(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<OpenHoursDisplay?> {
      return arrayOfNulls(size)
    }
  }
}
