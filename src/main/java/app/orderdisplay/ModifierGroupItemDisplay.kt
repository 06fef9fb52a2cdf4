/*
 * Serializes one modifier item to a Parcel as two strings, a double, an int and three doubles, and
 * reads them back in that fixed order. ModifierGroupDisplay writes and reads these records inline
 * after its item count.
 */
package app.orderdisplay

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class ModifierGroupItemDisplay(
  val id: String = "",
  val name: String = "",
  val price: Double = 0.0,
  val quantity: Int = 0,
  val sumItemPrice: Double = 0.0,
  val sumItemPriceOfMenu: Double = 0.0
) : EmptyModule(), Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(name)
    parcel.writeDouble(price)
    parcel.writeInt(quantity)
    parcel.writeDouble(sumItemPrice)
    parcel.writeDouble(sumItemPriceOfMenu)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ModifierGroupItemDisplay> {
    override fun createFromParcel(parcel: Parcel): ModifierGroupItemDisplay {
      // Arguments are evaluated top to bottom, so they must follow the write order exactly;
      // swapping two doubles would silently mix up the prices.
      return ModifierGroupItemDisplay(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble()
      )
    }

    override fun newArray(size: Int): Array<ModifierGroupItemDisplay?> {
      return arrayOfNulls(size)
    }
  }
}
