/*
 * Writes a modifier group and its items to an Android Parcel and rebuilds it. writeToParcel emits
 * the two strings, the price, a count and then each item. CREATOR reads them back in that same
 * order and hands each item to ModifierGroupItemDisplay's creator.
 */
package app.orderdisplay

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class ModifierGroupDisplay(
  val groupId: String = "",
  val groupName: String = "",
  val groupTotalPrice: Double = 0.0,
  val subItems: List<ModifierGroupItemDisplay> = listOf(),
) : EmptyModule(), Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(groupId)
    parcel.writeString(groupName)
    parcel.writeDouble(groupTotalPrice)
    // Item count, then each item without a null marker
    parcel.writeInt(subItems.size)
    for (item in subItems) {
      item.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ModifierGroupDisplay> {
    override fun createFromParcel(parcel: Parcel): ModifierGroupDisplay {
      // The !! relies on writeToParcel having written non-null strings, which holds because
      // groupId and groupName are non-nullable.
      val groupId = parcel.readString()!!
      val groupName = parcel.readString()!!
      val groupTotalPrice = parcel.readDouble()
      // The count must match the subItems.size written earlier; with 0 the list stays empty and no
      // item record is read.
      val size = parcel.readInt()
      val subItems = ArrayList<ModifierGroupItemDisplay>(size)
      repeat(size) {
        subItems.add(ModifierGroupItemDisplay.CREATOR.createFromParcel(parcel))
      }
      return ModifierGroupDisplay(groupId, groupName, groupTotalPrice, subItems)
    }

    override fun newArray(size: Int): Array<ModifierGroupDisplay?> {
      return arrayOfNulls(size)
    }
  }
}
