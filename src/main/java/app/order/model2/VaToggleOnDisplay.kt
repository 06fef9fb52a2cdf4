/*
 * Parcelable holder for the toggle-on VA amount and payment amount, written by hand as two
 * doubles.
 */
package app.order.model2

import android.os.Parcel
import android.os.Parcelable

data class VaToggleOnDisplay(
    val vaAmount: Double = 0.0,
    val paymentAmount: Double = 0.0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(vaAmount)
        out.writeDouble(paymentAmount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VaToggleOnDisplay> = VaToggleOnDisplayCreator()
    }

    class VaToggleOnDisplayCreator : Parcelable.Creator<VaToggleOnDisplay> {
        override fun createFromParcel(parcel: Parcel): VaToggleOnDisplay {
            // Kotlin evaluates arguments left to right, so the first readDouble fills vaAmount and
            // the second fills paymentAmount, matching writeToParcel. Swapping either side would
            // silently exchange the two values.
            return VaToggleOnDisplay(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<VaToggleOnDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
