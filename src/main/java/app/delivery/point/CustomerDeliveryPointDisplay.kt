/*
 * Holds a delivery-point result as a status code, one delivery point and a list of saved
 * addresses, and moves it through an Android Parcel. writeToParcel writes the status string, a 0/1
 * presence flag before the point, and a presence flag and count before the addresses. The creator
 * reads them in that same order, so both sides must change together.
 */
package app.delivery.point

import android.os.Parcel
import android.os.Parcelable
import app.model.address.SavedAddress
import base.BaseModel

data class CustomerDeliveryPointDisplay(var statusCode: String? = null,
                                        var deliveryPoint: DeliveryPointDisplay? = DeliveryPointDisplay(),
                                        var savedAddrList: ArrayList<SavedAddress>? = ArrayList()) : BaseModel() {
  class CustomerDeliveryPointDisplayCreator : Parcelable.Creator<CustomerDeliveryPointDisplay> {
    /**
     * Arguments are read in write order. A zero flag yields null for the point or the list, not
     * the constructor's default instance.
     */
    override fun createFromParcel(parcel: Parcel) = CustomerDeliveryPointDisplay(
        parcel.readString(),
        parcel.takeIf { parcel.readInt() != 0 }?.let { DeliveryPointDisplay.CREATOR.createFromParcel(
            parcel) },
        ArrayList<SavedAddress>().takeIf { parcel.readInt() != 0 }?.let {
          it.addAll(List(parcel.readInt()) { parcel.readParcelable<SavedAddress>(
              CustomerDeliveryPointDisplay::class.java.classLoader) })
          it
        }
    )

    override fun newArray(size: Int) = arrayOfNulls<CustomerDeliveryPointDisplay>(size)
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(statusCode)
      deliveryPoint.also {
        if (it == null) {
          writeInt(0)
        } else {
          writeInt(1)
          it.writeToParcel(this, flags)
        }
      }
      savedAddrList.also {
        if (it == null) {
          writeInt(0)
        } else {
          writeInt(1)
          writeInt(it.size)
          // writeParcelable records each address's class name, which readParcelable in the creator
          // needs to rebuild it.
          it.forEach { writeParcelable(it, flags) }
        }
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CustomerDeliveryPointDisplay> = CustomerDeliveryPointDisplayCreator()
  }
}
