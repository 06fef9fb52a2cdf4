/*
 * Holds one payment method's display data and lets it travel through an Android Parcel, writing
 * and reading its fields in one fixed order.
 */
package app.payment.model

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class TipPaymentDisplay(private val methodId: String,
  private val type: String,
  private val cardRef: String,
  val cardMask: String,
  val cardType: String,
  var nickName: String,
  private var channel: String,
  var logoResource: Int,
  var showVa: Boolean,
  var hidePayment: Boolean,
  var hideCardMark: Boolean
):
  EmptyModule(), Parcelable {
  /**
   * Every field, private ones included, is written in the order createFromParcel reads it back.
   * The booleans go in as 1 or 0 ints.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(methodId)
    writeString(type)
    writeString(cardRef)
    writeString(cardMask)
    writeString(cardType)
    writeString(nickName)
    writeString(channel)
    writeInt(logoResource)
    writeInt(if (showVa) 1 else 0)
    writeInt(if (hidePayment) 1 else 0)
    writeInt(if (hideCardMark) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<TipPaymentDisplay> {
    /**
     * Reads must follow writeToParcel's order exactly, or values land in the wrong fields. Any
     * nonzero int read back becomes true.
     */
    override fun createFromParcel(parcel: Parcel): TipPaymentDisplay {
      return TipPaymentDisplay(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
      )
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<TipPaymentDisplay?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0
}
