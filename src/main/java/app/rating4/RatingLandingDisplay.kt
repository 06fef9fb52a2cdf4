/*
 * Carries the entry screen, shop id and order id to the rating landing, and is parcelled as three
 * strings in a fixed order.
 */
package app.rating4

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel
import app.common.enums.OrderScreen

data class RatingLandingDisplay(
  val entryPoint: OrderScreen,
  val shopId: String,
  val orderId: String
) : BaseModel() {
  companion object CREATOR : Parcelable.Creator<RatingLandingDisplay> {
    /**
     * Reads the strings in the order writeToParcel writes them. Each `!!` throws if a string is
     * null, and valueOf throws if the name matches no OrderScreen constant.
     */
    override fun createFromParcel(parcel: Parcel): RatingLandingDisplay =
      RatingLandingDisplay(
        entryPoint = OrderScreen.valueOf(parcel.readString()!!),
        shopId = parcel.readString()!!,
        orderId = parcel.readString()!!
      )

    override fun newArray(size: Int): Array<RatingLandingDisplay?> = arrayOfNulls(size)
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The enum is written by name, so renaming an OrderScreen constant breaks parcels that hold
    // the old name.
    dest.writeString(entryPoint.name)
    dest.writeString(shopId)
    dest.writeString(orderId)
  }
}
