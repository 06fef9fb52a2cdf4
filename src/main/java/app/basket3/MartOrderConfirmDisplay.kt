/*
 * Parcelable display model of a mart order confirmation. writeToParcel and
 * MartConfirmDisplayCreator follow one layout: three strings, an item count with each item's own
 * parcel data, then the three error strings.
 */
package app.basket3

import android.os.Parcel
import android.os.Parcelable
import ij.BaseModel

data class MartOrderConfirmDisplay(
    val orderId: String = "",
    val authorizeUrl: String = "",
    private val transactionId: String = "",
    val items: List<MartOrderConfirmItemDisplay> = emptyList(),
    val errorHeader: String? = null,
    val errorMessage: String? = null,
    val errorCode: String? = null
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MartOrderConfirmDisplay> =
            MartConfirmDisplayCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(authorizeUrl)
        out.writeString(transactionId)
        // The count tells the reader how many items follow; for example, two items are written as
        // 2 followed by two item payloads.
        out.writeInt(items.size)
        items.forEach {
            // Each item writes itself inline, so item data sits between the count and the error
            // strings.
            it.writeToParcel(out, flags)
        }
        out.writeString(errorHeader)
        out.writeString(errorMessage)
        out.writeString(errorCode)
    }

    class MartConfirmDisplayCreator :
        Parcelable.Creator<MartOrderConfirmDisplay> {
        override fun createFromParcel(source: Parcel): MartOrderConfirmDisplay {
            // These reads follow the order of the first three writes.
            val _orderId = source.readString()
            val _authorizeUrl = source.readString()
            val _transactionId = source.readString()
            val len = source.readInt()
            // The list is pre-sized to the count that was read, and the loop reads exactly that
            // many items through the item creator.
            val _items: MutableList<MartOrderConfirmItemDisplay> = ArrayList(len)
            (0 until len).forEach { _ ->
                _items.add(MartOrderConfirmItemDisplay.CREATOR.createFromParcel(source))
            }
            // The last three readString calls run in argument order, so they map to errorHeader,
            // errorMessage and errorCode.
            return MartOrderConfirmDisplay(
                _orderId!!,
                _authorizeUrl!!,
                _transactionId!!,
                _items,
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<MartOrderConfirmDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
