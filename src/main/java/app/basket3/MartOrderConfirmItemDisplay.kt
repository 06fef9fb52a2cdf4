/*
 * Carries a product id across a Parcel, with BaseModel as its parent. writeToParcel writes the
 * single int, and ParcelCreator reads it back into a new instance, so the two must stay in step.
 */
package app.basket3

import android.os.Parcel
import android.os.Parcelable
import app.model3.BaseModel

data class MartOrderConfirmItemDisplay(
    var productId: Int = 0
) : BaseModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(productId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MartOrderConfirmItemDisplay> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<MartOrderConfirmItemDisplay> {
        override fun createFromParcel(parcel: Parcel): MartOrderConfirmItemDisplay {
            return MartOrderConfirmItemDisplay(parcel.readInt())
        }

        override fun newArray(size: Int): Array<MartOrderConfirmItemDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
