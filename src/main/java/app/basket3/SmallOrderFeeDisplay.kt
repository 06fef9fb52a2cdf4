/*
 * Non-null small-order fee values made Parcelable. writeToParcel writes the three doubles in
 * order, and SmallOrderFeeDisplayCreator, exposed through CREATOR, reads them back positionally.
 */
package app.basket3

import android.os.Parcel
import android.os.Parcelable

data class SmallOrderFeeDisplay(
        var feeAmount: Double = 0.0,
        var maxRangePrice: Double = 0.0,
        var priceDifference: Double = 0.0
) : Parcelable {

    /**
     * Returning 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(feeAmount)
        out.writeDouble(maxRangePrice)
        out.writeDouble(priceDifference)
    }

    class SmallOrderFeeDisplayCreator : Parcelable.Creator<SmallOrderFeeDisplay> {
        /**
         * Doubles carry no labels, so the read order must match the write order; a swap would
         * silently exchange the values.
         */
        override fun createFromParcel(`in`: Parcel): SmallOrderFeeDisplay {
            return SmallOrderFeeDisplay(
                    `in`.readDouble(),
                    `in`.readDouble(),
                    `in`.readDouble()
            )
        }

        override fun newArray(size: Int): Array<SmallOrderFeeDisplay?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmallOrderFeeDisplay> = SmallOrderFeeDisplayCreator()
    }

}
