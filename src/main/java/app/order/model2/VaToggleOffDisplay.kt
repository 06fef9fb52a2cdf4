/*
 * Parcelable holder for the toggle-off payment amount, written and read by hand as a single
 * double.
 */
package app.order.model2

import android.os.Parcel
import android.os.Parcelable

data class VaToggleOffDisplay(val paymentAmount: Double = 0.0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(paymentAmount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VaToggleOffDisplay> = VaToggleOffDisplayCreator()
    }

    class VaToggleOffDisplayCreator : Parcelable.Creator<VaToggleOffDisplay> {
        override fun createFromParcel(parcel: Parcel): VaToggleOffDisplay {
            // Reads the one double written by writeToParcel. The field is non-null with 0.0 as its
            // default, so a missing amount must be filled in before construction.
            return VaToggleOffDisplay(parcel.readDouble())
        }

        override fun newArray(size: Int): Array<VaToggleOffDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
