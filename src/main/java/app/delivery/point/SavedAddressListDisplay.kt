/*
 * Holds a nullable list of saved addresses plus a selected flag, and is open so
 * HistoryDeliveryPointDisplay can extend it. The parcel holds a presence int, then a count and
 * each address through writeParcelable, then the flag as 1 or 0. The creator reads the same
 * sequence.
 */
package app.delivery.point

import android.os.Parcel
import android.os.Parcelable
import app.model.address.SavedAddress
import base.BaseModel

open class SavedAddressListDisplay(var savedAddresses: ArrayList<SavedAddress>? = ArrayList(),
                                   var selected: Boolean = false) : BaseModel() {
  class SavedAddressListDisplayCreator : Parcelable.Creator<SavedAddressListDisplay> {
    /**
     * A zero presence int restores a null list rather than the empty default. The selected int
     * follows the list, so the read order must match the write order.
     */
    override fun createFromParcel(parcel: Parcel) = SavedAddressListDisplay(
        ArrayList<SavedAddress>().takeIf { parcel.readInt() != 0 }
            ?.also { savedAddresses ->
              savedAddresses.addAll(List(parcel.readInt()) {
                parcel.readParcelable<SavedAddress>(SavedAddressListDisplay::class.java.classLoader)
              })
            },
        parcel.readInt() != 0
    )

    override fun newArray(size: Int) = arrayOfNulls<SavedAddressListDisplay>(size)
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      savedAddresses.also {
        if (it == null) {
          writeInt(0)
        } else {
          writeInt(1)
          writeInt(it.size)
          it.forEach { writeParcelable(it, flags) }
        }
      }
      writeInt(if (selected) 1 else 0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SavedAddressListDisplay> = SavedAddressListDisplayCreator()
  }
}
