/*
 * Holds eight merchant cost and discount amounts for one order, all of them Doubles, and parcels
 * them as a flat run of eight doubles. The CREATOR reads that run back in the same order. Only
 * specialDiscount is public; the other amounts are private and are used in the shown code only for
 * parceling.
 */
package app.orderdisplay

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class MyOrderMerchantDisplay(
        private val merchantCostMDR: Double,
        private val merchantCostLS: Double,
        private val logisticDiscountAmt: Double,
        private val merchantCostDD: Double,
        private val merchantCostDS: Double,
        private val ddDiscount: Double,
        private val dsDiscount: Double,
        val specialDiscount: Double
) : EmptyModule(), Parcelable {

    override fun describeContents(): Int = 0

    /**
     * These eight values have no count or tags, so the position of each write is the only thing
     * that identifies it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(merchantCostMDR)
        out.writeDouble(merchantCostLS)
        out.writeDouble(logisticDiscountAmt)
        out.writeDouble(merchantCostDD)
        out.writeDouble(merchantCostDS)
        out.writeDouble(ddDiscount)
        out.writeDouble(dsDiscount)
        out.writeDouble(specialDiscount)
    }

    companion object CREATOR : Parcelable.Creator<MyOrderMerchantDisplay> {
        /**
         * Each readDouble must line up with the matching writeDouble. Swapping two lines here
         * would quietly exchange those amounts, with no error raised.
         */
        override fun createFromParcel(parcel: Parcel): MyOrderMerchantDisplay {
            val merchantCostMDR = parcel.readDouble()
            val merchantCostLS = parcel.readDouble()
            val logisticDiscountAmt = parcel.readDouble()
            val merchantCostDD = parcel.readDouble()
            val merchantCostDS = parcel.readDouble()
            val ddDiscount = parcel.readDouble()
            val dsDiscount = parcel.readDouble()
            val specialDiscount = parcel.readDouble()
            return MyOrderMerchantDisplay(merchantCostMDR, merchantCostLS, logisticDiscountAmt, merchantCostDD, merchantCostDS, ddDiscount, dsDiscount, specialDiscount)
        }

        override fun newArray(size: Int): Array<MyOrderMerchantDisplay?> = arrayOfNulls(size)
    }
}
