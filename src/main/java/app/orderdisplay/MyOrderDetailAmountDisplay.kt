/*
 * Carries an order detail's money amounts across an Android Parcel. It writes five doubles, then
 * three nullable amounts each preceded by a flag int, then two more doubles, and CREATOR reads
 * them back in the same sequence.
 */
package app.orderdisplay

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class MyOrderDetailAmountDisplay(
  val net: Double,
  val delivery: Double,
  val discount: Double,
  val deliveryPriceTotal: Double,
  val total: Double,
  val vat: Double?,
  val vaAmount: Double?,
  val paymentAmount: Double?,
  var smallOrderFee: Double,
  val coin: Double,
) : EmptyModule(), Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeDouble(net)
    parcel.writeDouble(delivery)
    parcel.writeDouble(discount)
    parcel.writeDouble(deliveryPriceTotal)
    parcel.writeDouble(total)
    // A flag of 0 means null with no double after it, and 1 means a double follows; for example,
    // vat = 7.0 writes 1 and then 7.0.
    if (vat == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(vat)
    }
    if (vaAmount == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(vaAmount)
    }
    if (paymentAmount == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(paymentAmount)
    }
    // smallOrderFee is a var, so the value written is whatever it holds when parcelling happens.
    parcel.writeDouble(smallOrderFee)
    parcel.writeDouble(coin)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<MyOrderDetailAmountDisplay> {
    override fun createFromParcel(parcel: Parcel): MyOrderDetailAmountDisplay {
        // Each flag is read before its double, so a 0 skips that read and keeps the later fields
        // aligned with what was written.
        return MyOrderDetailAmountDisplay(
          parcel.readDouble(),
          parcel.readDouble(),
          parcel.readDouble(),
          parcel.readDouble(),
          parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          parcel.readDouble(),
          parcel.readDouble()
        )
    }

    override fun newArray(size: Int): Array<MyOrderDetailAmountDisplay?> {
        return arrayOfNulls(size)
    }
  }
}
