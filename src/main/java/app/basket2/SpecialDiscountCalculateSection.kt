/*
 * Carries the figures of a special-discount calculation through Android Parcels: order amount,
 * delivery totals, tip, discount, an optional promotion code and the summary. writeToParcel and
 * readFromParcel walk the fields in the same order, with each nullable field preceded by a 1/0
 * presence flag.
 */
package app.basket2

import android.os.Parcel
import android.os.Parcelable
import app.promotion3.PromotionCodeDisplay
import base.BaseModel

data class SpecialDiscountCalculateSection(
        var orderAmount: Double = 0.0,
        var deliveryPriceTotal: Double = 0.0,
        var deliveryFee: Double? = 0.0,
        private var tipAmount: Double? = 0.0,
        var specialDiscount: Double = 0.0,
        var promotionCodeDisplay: PromotionCodeDisplay? = null,
        var summaryAmount: Double = 0.0
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpecialDiscountCalculateSection> {
            override fun createFromParcel(source: Parcel): SpecialDiscountCalculateSection {
                return SpecialDiscountCalculateSection().apply {
                    readFromParcel(source)
                }
            }

            override fun newArray(size: Int): Array<SpecialDiscountCalculateSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeDouble(orderAmount)
            writeDouble(deliveryPriceTotal)

            // Inside apply, this is the Double fee while writeInt still reaches the outer Parcel;
            // a null fee falls to the elvis branch and writes only 0.
            deliveryFee?.apply {
                writeInt(1)
                writeDouble(this)
            } ?: apply { writeInt(0) }

            tipAmount?.apply {
                writeInt(1)
                writeDouble(this)
            } ?: apply { writeInt(0) }

            writeDouble(specialDiscount)

            // Here writeToParcel resolves to the promotion code's own method, so its fields are
            // nested between the flag and summaryAmount.
            promotionCodeDisplay?.apply {
                writeInt(1)
                writeToParcel(out, flags)
            } ?: apply { writeInt(0) }

            writeDouble(summaryAmount)
        }
    }

    private fun readFromParcel(parcel: Parcel) {
        orderAmount = parcel.readDouble()
        deliveryPriceTotal = parcel.readDouble()

        deliveryFee = if (parcel.readInt() == 0) null else parcel.readDouble()

        // A 0 flag restores null rather than the 0.0 default, so a null tip round-trips as null.
        tipAmount = if (parcel.readInt() == 0) null else parcel.readDouble()

        specialDiscount = parcel.readDouble()

        promotionCodeDisplay = if (parcel.readInt() == 0) null
            else PromotionCodeDisplay.CREATOR.createFromParcel(parcel)

        summaryAmount = parcel.readDouble()
    }
}
