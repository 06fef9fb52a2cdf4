/*
 * Parcelable display result of a tip confirmation, holding the tip id, authorize URL, transaction
 * id and three error fields. All six are non-null strings, written and read back in one fixed
 * order.
 */
package app.rating

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

data class TippingConfirmDisplay (
  val tipId: String,
  val authorizeUrl: String,
  val transactionId: String,
  val errorHeader: String,
  val errorMessage: String,
  val errorCode: String
) : BaseModel(){
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(tipId)
    out.writeString(authorizeUrl)
    out.writeString(transactionId)
    out.writeString(errorHeader)
    out.writeString(errorMessage)
    out.writeString(errorCode)
  }

  companion object CREATOR : Parcelable.Creator<TippingConfirmDisplay> {
    /**
     * Reads must follow the write order in writeToParcel exactly. Swapping a line on either side
     * shifts every later value into the wrong property.
     */
    override fun createFromParcel(parcel: Parcel): TippingConfirmDisplay =
      TippingConfirmDisplay(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
      )

    override fun newArray(size: Int): Array<TippingConfirmDisplay?> = arrayOfNulls(size)
  }
}
