/*
 * Holds a confirmed basket order as a Parcelable: order id, authorize URL, optional error text,
 * out-of-menu items, merchant and shop ids, and a note. writeToParcel writes the fields in a fixed
 * order, and BasketConfirmDisplayCreator reads them back in that same order. Before the nullable
 * list and number fields, an int flag is written: 0 for null, 1 for present.
 */
package app.basket3

import android.os.Parcel
import android.os.Parcelable

data class BasketConfirmDisplay(
    val orderId: String,
    val authorizeUrl: String,
    val errorHeader: String? = null,
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val items: List<BasketConfirmOutOfMenuItemDisplay>? = null,
    val merchantId: Int? = null,
    val shopId: Long? = null,
    val orderNote: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match createFromParcel field for field. Adding, removing or
     * reordering a field on only one side makes every later field read wrongly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(authorizeUrl)
        out.writeString(errorHeader)
        out.writeString(errorMessage)
        out.writeString(errorCode)

        // A null list writes only the flag 0. An empty list writes 1 and then size 0, so null and
        // empty stay distinct after reading back.
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            items.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (merchantId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(merchantId)
        }

        if (shopId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(shopId)
        }

        out.writeString(orderNote)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BasketConfirmDisplay> = BasketConfirmDisplayCreator()
    }

    class BasketConfirmDisplayCreator : Parcelable.Creator<BasketConfirmDisplay> {
        override fun createFromParcel(parcel: Parcel): BasketConfirmDisplay {
            return BasketConfirmDisplay(
                orderId = parcel.readString()!!,
                authorizeUrl = parcel.readString()!!,
                errorHeader = parcel.readString(),
                errorMessage = parcel.readString(),
                errorCode = parcel.readString(),
                items = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The list is created at the written count, and then each item is read in
                    // order by that item type's own CREATOR.
                    val size = parcel.readInt()
                    ArrayList<BasketConfirmOutOfMenuItemDisplay>(size).apply {
                        repeat(size) {
                            add(BasketConfirmOutOfMenuItemDisplay.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                merchantId = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                shopId = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                orderNote = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BasketConfirmDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
