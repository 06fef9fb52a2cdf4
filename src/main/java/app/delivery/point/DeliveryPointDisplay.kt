/*
 * Carries one delivery point's saved-address id, string coordinates, name, description, nickname,
 * note and a nullable default flag, and parcels them. The seven strings go in declaration order
 * and are read back by position. The Boolean goes as a presence int then a value int, so null,
 * true and false each survive the round trip.
 */
package app.delivery.point

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class DeliveryPointDisplay(var savedAddrId: String? = "",
                                var latitude: String? = "0.00",
                                var longitude: String? = "0.00",
                                var deliveryPointName: String? = "",
                                var deliveryPointDesc: String? = "",
                                var savedAddrNickname: String? = "",
                                var savedAddrNote: String? = "",
                                var setDefaultAddr: Boolean? = false) : BaseModel() {
  class DeliveryPointDisplayCreator : Parcelable.Creator<DeliveryPointDisplay> {
    /**
     * The last argument reads the presence int first. Zero yields null; otherwise the next int, if
     * non-zero, gives true.
     */
    override fun createFromParcel(parcel: Parcel) = DeliveryPointDisplay(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.takeIf { it.readInt() != 0 }
            ?.let { it.readInt() != 0 }
    )

    override fun newArray(size: Int) = arrayOfNulls<DeliveryPointDisplay>(size)
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(savedAddrId)
      writeString(latitude)
      writeString(longitude)
      writeString(deliveryPointName)
      writeString(deliveryPointDesc)
      writeString(savedAddrNickname)
      writeString(savedAddrNote)
      // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0.
      setDefaultAddr.also {
        if (it == null) {
          writeInt(0)
        } else {
          writeInt(1)
          writeInt(if (it) 1 else 0)
        }
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DeliveryPointDisplay> = DeliveryPointDisplayCreator()
  }
}
