/*
 * Parcelable snapshot of a basket: its shop, total quantity, item list, driver note and an
 * optional promo. writeToParcel flattens the nested ItemDisplay and PromoDisplay values into the
 * same parcel, and CREATOR reads every field back in exactly the order it was written. A field
 * added on one side must be added at the same position on the other.
 */
package app.basket3

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

data class BasketDisplay(
        var basketId: String = "",
        var shopId: String = "",
        var shopName: String = "",
        var shopLat: String = "",
        var shopLng: String = "",
        var totalQuantity: Int = 0,
        var items: List<ItemDisplay> = emptyList(),
        var driverNote: String = "",
        val promo: PromoDisplay? = null
) : BaseModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(basketId)
        parcel.writeString(shopId)
        parcel.writeString(shopName)
        parcel.writeString(shopLat)
        parcel.writeString(shopLng)
        parcel.writeInt(totalQuantity)
        // The item count goes first so the reader knows how many ItemDisplay records follow. For
        // example, two items give the int 2, then two item records, then driverNote.
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(driverNote)
        // A 0 or 1 flag marks whether promo data follows, since a null promo writes nothing else.
        // The reader checks this flag before it calls PromoDisplay.CREATOR.
        if (promo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            promo.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BasketDisplay> {
            override fun createFromParcel(parcel: Parcel): BasketDisplay {
                return BasketDisplay(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        mutableListOf<ItemDisplay>().apply {
                            val count = parcel.readInt()
                            for (i in 0 until count) {
                                add(ItemDisplay.CREATOR.createFromParcel(parcel))
                            }
                        },
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else PromoDisplay.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<BasketDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
