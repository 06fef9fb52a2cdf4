/*
 * Extends SavedAddressListDisplay with a list of recent places. The list is parcelled as a count
 * followed by each HistoryDetailDisplay written inline, with no class names, and the creator reads
 * that same sequence back.
 */
package app.delivery.point

import android.os.Parcel
import android.os.Parcelable

data class HistoryDeliveryPointDisplay(var locationList: List<HistoryDetailDisplay> = listOf())
  : SavedAddressListDisplay() {

  class HistoryDeliveryPointDisplayCreator : Parcelable.Creator<HistoryDeliveryPointDisplay> {
    override fun createFromParcel(parcel: Parcel) =
        parcel.run {
          // Restored objects get the inherited constructor defaults: an empty savedAddresses list
          // and selected set to false.
          HistoryDeliveryPointDisplay(List(readInt()) {
            HistoryDetailDisplay.CREATOR.createFromParcel(this)
          })
        }

    override fun newArray(size: Int) = arrayOfNulls<HistoryDeliveryPointDisplay>(size)
  }

  // Only the location list is parcelled; the inherited fields are not written.
  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      locationList.also {
        writeInt(it.size)
        it.forEach { it.writeToParcel(this, flags) }
      }
    }
  }

  /**
   * Reports no special contents.
   */
  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<HistoryDeliveryPointDisplay> = HistoryDeliveryPointDisplayCreator()
  }
}
