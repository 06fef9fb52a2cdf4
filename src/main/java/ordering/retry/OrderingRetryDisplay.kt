/*
 * Carries an order id through a Parcel, writing it as a single string that CREATOR reads back in
 * the same position.
 */
package ordering.retry

import android.os.Parcel
import android.os.Parcelable

data class OrderingRetryDisplay(val orderId : String) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(orderId)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<OrderingRetryDisplay> = object :
			Parcelable.Creator<OrderingRetryDisplay> {
			// The !! throws if the parcel holds a null string here.
			override fun createFromParcel(parcel: Parcel) = OrderingRetryDisplay(
				parcel.readString()!!
			)

			override fun newArray(size: Int): Array<OrderingRetryDisplay?> =
				arrayOfNulls(size)
		}
	}
}
