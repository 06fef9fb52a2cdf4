/*
 * Describes a promotion applied to an order as a data class made parcelable by hand. writeToParcel
 * and the private Parcel constructor, reached via CREATOR, must keep the same seven-field order.
 */
package app.mart.order

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class MartPromotionDisplay (
    val promotionId: Int,
    val code: String,
    val type: String,
    val voucherCode: String,
    val discountType: String,
    var discountFor: OrderType,
    var discountAmount: Double
) : BaseModel() {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MartPromotionDisplay> {
            override fun createFromParcel(parcel: Parcel) = MartPromotionDisplay(parcel)
            override fun newArray(size: Int): Array<MartPromotionDisplay?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        OrderType.valueOf(parcel.readString()!!),
        parcel.readDouble()
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(promotionId)
        writeString(code)
        writeString(type)
        writeString(voucherCode)
        writeString(discountType)
        // The enum travels as its name. OrderType.valueOf rebuilds it on read and throws
        // IllegalArgumentException for a name it does not know.
        writeString(discountFor.name)
        writeDouble(discountAmount)
    }
}
