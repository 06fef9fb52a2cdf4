/*
 * Carries the same thirteen order amounts as non-null Doubles, with Parcel writing and a CREATOR
 * to rebuild it. writeToParcel writes the fields in declaration order and ParcelCreator reads them
 * back by position, so the two sequences must always match.
 */
package app.mart.order

import android.os.Parcel
import model.BaseModel

data class MartMyOrderDetailAmountDisplay(
    val net: Double,
    val delivery: Double,
    val discount: Double,
    val total: Double,
    val vat: Double,
    val smallOrderFee: Double,
    val deliveryPriceTotal: Double,
    val va: Double,
    val payment: Double,
    val reject: Double,
    val coin: Double,
    val coinRefund: Double,
    val originalDiscount: Double
) : BaseModel() {

	companion object {

		@JvmField val CREATOR: android.os.Parcelable.Creator<MartMyOrderDetailAmountDisplay> = ParcelCreator()
	}

	class ParcelCreator : android.os.Parcelable.Creator<MartMyOrderDetailAmountDisplay> {

		override fun createFromParcel(`in`: Parcel): MartMyOrderDetailAmountDisplay {
			// Arguments match by position only: the i-th readDouble feeds the i-th constructor
			// parameter. Adding, removing or reordering a field must be mirrored in writeToParcel,
			// or later amounts shift into the wrong properties.
			return MartMyOrderDetailAmountDisplay(
                `in`.readDouble(),
                `in`.readDouble(),
                `in`.readDouble(),
                `in`.readDouble(),
                `in`.readDouble(),
                `in`.readDouble(),
                `in`.readDouble(),
                `in`.readDouble(),
                `in`.readDouble(),
                `in`.readDouble(),
                `in`.readDouble(),
                `in`.readDouble(),
                `in`.readDouble()
            )
		}

		override fun newArray(size: Int): Array<MartMyOrderDetailAmountDisplay?> {
			// Returns a size-length array of nulls, as Parcelable.Creator requires for
			// unmarshalling arrays.
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// flags is ignored; each amount is written as a raw double.
		out.writeDouble(net)
        out.writeDouble(delivery)
        out.writeDouble(discount)
        out.writeDouble(total)
        out.writeDouble(vat)
        out.writeDouble(smallOrderFee)
        out.writeDouble(deliveryPriceTotal)
        out.writeDouble(va)
        out.writeDouble(payment)
        out.writeDouble(reject)
        out.writeDouble(coin)
        out.writeDouble(coinRefund)
        out.writeDouble(originalDiscount)
	}
}
