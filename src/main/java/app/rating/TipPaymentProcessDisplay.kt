/*
 * Carries everything the tip payment flow needs as one Parcelable: order, rider, shop and service
 * details, the tip amount and the payment and authorization fields. writeToParcel and the Parcel
 * constructor must keep the same sequence of fourteen strings and one Int in third position. As a
 * data class it gets equals, hashCode and toString from all fifteen properties.
 */
package app.rating

import android.os.Parcel
import android.os.Parcelable

data class TipPaymentProcessDisplay(
        val orderId: String,
        val riderId: String,
        val tipAmount: Int,
        val riderImage: String,
        val riderName: String,
        val shopName: String,
        val service: String,
        val entryPoint: String,
        val canRateMerchant: String,
        val shopId: String,
        val paymentType: String,
        val authorizedUrl: String,
        val cardType: String,
        val tipId: String,
        val nickName: String
) : Parcelable {
    /**
     * Reads the third value as an Int to match writeInt(tipAmount); all other positions are
     * strings, and a null string fails at its !!.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
    )

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * This order is the wire layout. Moving tipAmount or any string makes the Parcel constructor
     * read values into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(orderId)
        writeString(riderId)
        writeInt(tipAmount)
        writeString(riderImage)
        writeString(riderName)
        writeString(shopName)
        writeString(service)
        writeString(entryPoint)
        writeString(canRateMerchant)
        writeString(shopId)
        writeString(paymentType)
        writeString(authorizedUrl)
        writeString(cardType)
        writeString(tipId)
        writeString(nickName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TipPaymentProcessDisplay> = TipPaymentProcessDisplayCreator()
    }

    class TipPaymentProcessDisplayCreator : Parcelable.Creator<TipPaymentProcessDisplay> {
        override fun createFromParcel(source: Parcel): TipPaymentProcessDisplay {
            return TipPaymentProcessDisplay(source)
        }

        /**
         * Gives the platform an empty array of the requested size to fill with instances from
         * createFromParcel.
         */
        override fun newArray(size: Int): Array<TipPaymentProcessDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
