/*
 * Holds one recent place as string coordinates, a name and a description, and parcels those four
 * strings in declaration order. It is written inline inside HistoryDeliveryPointDisplay, so the
 * creator must read exactly four strings and leave the parcel at the next element.
 */
package app.delivery.point

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class HistoryDetailDisplay(var latitude: String? = "0.00",
                                var longitude: String? = "0.00",
                                var deliveryPointName: String? = "",
                                var deliveryPointDesc: String? = "") : BaseModel() {
  class HistoryDetailDisplayCreator : Parcelable.Creator<HistoryDetailDisplay> {
    /**
     * A null written by writeString comes back as null, not as the "0.00" or empty defaults.
     */
    override fun createFromParcel(parcel: Parcel) = HistoryDetailDisplay(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<HistoryDetailDisplay>(size)
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(latitude)
      writeString(longitude)
      writeString(deliveryPointName)
      writeString(deliveryPointDesc)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<HistoryDetailDisplay> = HistoryDetailDisplayCreator()
  }
}
