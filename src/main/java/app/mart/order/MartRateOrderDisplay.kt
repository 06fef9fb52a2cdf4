/*
 * Parcelable form of the rider-rating data with non-null fields; writeToParcel and ParcelCreator
 * must keep the same field order.
 */
package app.mart.order

import android.os.Parcel
import model.BaseModel

data class MartRateOrderDisplay (
    val canRateRider: Boolean,
    val tipAmount: Double,
    val buttonLabel: String
) : BaseModel() {

	companion object {

		@JvmField val CREATOR: android.os.Parcelable.Creator<MartRateOrderDisplay> = ParcelCreator()
	}

	class ParcelCreator : android.os.Parcelable.Creator<MartRateOrderDisplay> {

		override fun createFromParcel(`in`: Parcel): MartRateOrderDisplay {
			// The Boolean travels as an int, 1 for true and 0 otherwise, and any non-zero value
			// reads back as true; the !! throws if the parcel holds a null string.
			return MartRateOrderDisplay(
                `in`.readInt() != 0,
                `in`.readDouble(),
                `in`.readString()!!
            )
		}

		override fun newArray(size: Int): Array<MartRateOrderDisplay?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt((if (canRateRider) 1 else 0))
        out.writeDouble(tipAmount)
        out.writeString(buttonLabel)
	}
}
