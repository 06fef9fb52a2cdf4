/*
 * Non-null, Parcelable counterpart of the va amount and payment amount pair, with both defaulting
 * to 0.0. writeToParcel writes vaAmount before paymentAmount, and CREATOR reads two doubles in
 * that order. The positional constructor call must therefore keep vaAmount first.
 */
package app.basket3

import android.os.Parcel
import android.os.Parcelable

data class BasketOrderingReviewVaToggleOffDisplay(
        val vaAmount: Double = 0.0,
        val paymentAmount: Double = 0.0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(vaAmount)
        parcel.writeDouble(paymentAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BasketOrderingReviewVaToggleOffDisplay> {
            override fun createFromParcel(parcel: Parcel): BasketOrderingReviewVaToggleOffDisplay {
                return BasketOrderingReviewVaToggleOffDisplay(
                        parcel.readDouble(),
                        parcel.readDouble())
            }

            override fun newArray(size: Int): Array<BasketOrderingReviewVaToggleOffDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
