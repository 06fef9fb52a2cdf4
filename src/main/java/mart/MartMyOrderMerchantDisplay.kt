/*
 * Parcelable model of six merchant amounts, each a non-null Double defaulting to 0.0.
 * writeToParcel writes the amounts as doubles in constructor order, and CREATOR reads them back by
 * position, so both must keep that order. equals checks each amount with compareTo, and hashCode
 * folds the same six values, so equal objects hash alike.
 */
package mart

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

class MartMyOrderMerchantDisplay(
        private val merchantCostMDR: Double = 0.0,
        private val merchantCostLS: Double = 0.0,
        private val logisticDiscountAmt: Double = 0.0,
        private val merchantCostGP: Double = 0.0,
        private val gpAmount: Double = 0.0,
        val specialDiscount: Double = 0.0
) : BaseModel() {
    companion object {
        // Reads the six amounts in the order writeToParcel writes them
        @JvmField
        val CREATOR = object : Parcelable.Creator<MartMyOrderMerchantDisplay> {
            override fun createFromParcel(parcel: Parcel): MartMyOrderMerchantDisplay {
                // Six doubles are read with no header or count, so adding or reordering a field
                // means changing this call and writeToParcel together.
                return MartMyOrderMerchantDisplay(parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble())
            }

            // Gives an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<MartMyOrderMerchantDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MartMyOrderMerchantDisplay) return false

        // Any single amount that differs makes the objects unequal; the six checks cover every
        // constructor field.
        if (merchantCostMDR.compareTo(other.merchantCostMDR) != 0) return false
        if (merchantCostLS.compareTo(other.merchantCostLS) != 0) return false
        if (logisticDiscountAmt.compareTo(other.logisticDiscountAmt) != 0) return false
        if (merchantCostGP.compareTo(other.merchantCostGP) != 0) return false
        if (gpAmount.compareTo(other.gpAmount) != 0) return false
        if (specialDiscount.compareTo(other.specialDiscount) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from merchantCostMDR's hash h, then each step multiplies by 31 and adds the next
        // amount's hash: after the second step it is 31*h plus merchantCostLS's hash.
        var result = merchantCostMDR.hashCode()
        result = 31 * result + merchantCostLS.hashCode()
        result = 31 * result + logisticDiscountAmt.hashCode()
        result = 31 * result + merchantCostGP.hashCode()
        result = 31 * result + gpAmount.hashCode()
        result = 31 * result + specialDiscount.hashCode()
        return result
    }

    override fun toString(): String {
        // Includes the private amounts, so logs show all six values.
        return "MartMyOrderMerchantDisplay(merchantCostMDR=$merchantCostMDR, merchantCostLS=$merchantCostLS, logisticDiscountAmt=$logisticDiscountAmt, merchantCostGP=$merchantCostGP, gpAmount=$gpAmount, specialDiscount=$specialDiscount)"
    }

    /**
     * flags is unused; exactly six doubles are written, matching the six reads in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(merchantCostMDR)
        out.writeDouble(merchantCostLS)
        out.writeDouble(logisticDiscountAmt)
        out.writeDouble(merchantCostGP)
        out.writeDouble(gpAmount)
        out.writeDouble(specialDiscount)

    }
}
