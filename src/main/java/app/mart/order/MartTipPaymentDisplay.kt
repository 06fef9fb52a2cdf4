/*
 * Parcels a tip payment method's seven strings. writeToParcel writes them in declaration order and
 * ParcelCreator reads them back in that same order, so both must change together.
 */
package app.mart.order

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class MartTipPaymentDisplay(
    val methodId: String,
    val type: String,
    val cardRef: String,
    val cardMask: String,
    val cardType: String,
    var nickName: String,
    var channel: String
) : BaseModel() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(methodId)
        out.writeString(type)
        out.writeString(cardRef)
        out.writeString(cardMask)
        out.writeString(cardType)
        out.writeString(nickName)
        out.writeString(channel)
    }

    class ParcelCreator : Parcelable.Creator<MartTipPaymentDisplay?> {
        override fun createFromParcel(parcel: Parcel): MartTipPaymentDisplay {
            // Every property is a non-null String, so a parcel produced by writeToParcel never
            // trips the !! on these reads.
            return MartTipPaymentDisplay(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MartTipPaymentDisplay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

}
