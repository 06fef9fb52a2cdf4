/*
 * Non-null VA and payment amounts that can be passed in a Parcel. writeToParcel writes vaAmount
 * and then paymentAmount, and ParcelCreator reads two doubles back in that same order, so any
 * change to the fields must be made on both sides.
 */
package app.basket3

import android.os.Parcel
import android.os.Parcelable

data class BasketOrderingReviewVaToggleOnDisplay(
    val vaAmount: Double = 0.0,
    val paymentAmount: Double = 0.0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketOrderingReviewVaToggleOnDisplay> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<BasketOrderingReviewVaToggleOnDisplay> {
        override fun createFromParcel(parcel: Parcel): BasketOrderingReviewVaToggleOnDisplay {
            return BasketOrderingReviewVaToggleOnDisplay(
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<BasketOrderingReviewVaToggleOnDisplay?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(vaAmount)
        out.writeDouble(paymentAmount)
    }
}
