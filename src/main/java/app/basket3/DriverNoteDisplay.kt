/*
 * Carries a basket id as a parcelable display model; equality, hash and text form depend on that
 * id alone, and the parcel holds just that one string.
 */
package app.basket3

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

class DriverNoteDisplay(
  var basketId: String = "",
) : BaseModel() {


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DriverNoteDisplay) return false

    if (basketId != other.basketId) return false

    return true
  }

  override fun hashCode(): Int {
    return basketId.hashCode()
  }

  override fun toString(): String {
    return "DriverNoteDisplay(basketId=$basketId)"
  }

  /**
   * basketId is non-null, so the string written here is never null and the !! in createFromParcel
   * holds for parcels written by this method.
   */
  override fun writeToParcel(out: Parcel, flags: Int)  {
    out.writeString(basketId)
  }

  class DriverNoteDisplayCreator : Parcelable.Creator<DriverNoteDisplay> {
    override fun createFromParcel(parcel: Parcel): DriverNoteDisplay = DriverNoteDisplay(parcel.readString()!!)
    override fun newArray(size: Int): Array<DriverNoteDisplay?> = arrayOfNulls(size)
  }

  companion object {
    @kotlin.jvm.JvmField val CREATOR: Parcelable.Creator<DriverNoteDisplay> = DriverNoteDisplayCreator()
  }
}
