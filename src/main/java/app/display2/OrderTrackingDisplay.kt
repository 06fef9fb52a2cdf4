/*
 * Bundles one order's tracking state and parcels it as a single flat stream. Strings and ints are
 * written directly, and each nested display object appends its own fields inline through its
 * writeToParcel. createFromParcel walks the same stream in the same order, calling each nested
 * type's createFromParcel to consume exactly its fields. Nullable members are guarded by an int
 * presence flag, so writer and reader must change together.
 */
package app.display2

import android.os.Parcel
import android.os.Parcelable
import app.ads.display.AdsRequestBodyDisplay
import app.base.BaseModel

data class OrderTrackingDisplay constructor(
    val orderId: String,
    val state: String,
    val status: String,
    val statusDescription: StatusDesLanguageDisplay,
    val enableCancel: Boolean,
    val transDatetime: String,
    val updateDatetime: String,
    val shop: ShopDataDisplay,
    val delivery: DeliveryDataDisplay,
    val driver: DriverDataDisplay?,
    val payment: PaymentDataDisplay,
    val animation: Int,
    val adsRequestBodyDisplay: AdsRequestBodyDisplay? = null,
    val coin: CoinDataDisplay
): BaseModel() {

    override fun writeToParcel(out: Parcel, flags: Int) {
       out.writeString(orderId)
       out.writeString(state)
       out.writeString(status)
       statusDescription.writeToParcel(out, flags)
        // Booleans go as int 1 or 0, and the reader treats any nonzero int as true.
        if(enableCancel) out.writeInt(1) else out.writeInt(0)
       out.writeString(transDatetime)
       out.writeString(updateDatetime)
       shop.writeToParcel(out, flags)
       delivery.writeToParcel(out, flags)
        // nullable values are preceded by a 0/1 presence flag
        if(driver == null) out.writeInt(0) else {
            out.writeInt(1)
            driver.writeToParcel(out, flags)
        }
        payment.writeToParcel(out, flags)
        out.writeInt(animation)
        // adsRequestBodyDisplay defaults to null, so an order built without ads takes the 0
        // branch, and the reader returns null without reading an ads body.
        if(adsRequestBodyDisplay == null) out.writeInt(0) else {
            out.writeInt(1)
            adsRequestBodyDisplay.writeToParcel(out, flags)
        }
        coin.writeToParcel(out, flags)

    }

    companion object CREATOR : Parcelable.Creator<OrderTrackingDisplay> {
        /**
         * For example, with driver null the stream holds 0 right after the delivery strings. The
         * reader sees 0, passes null, and next reads the payment fields.
         */
        override fun createFromParcel(parcel: Parcel): OrderTrackingDisplay = OrderTrackingDisplay(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            StatusDesLanguageDisplay.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            ShopDataDisplay.createFromParcel(parcel),
            DeliveryDataDisplay.createFromParcel(parcel),
            if(parcel.readInt() == 0) null else
                DriverDataDisplay.createFromParcel(parcel),
            PaymentDataDisplay.createFromParcel(parcel),
            parcel.readInt(),
            if(parcel.readInt() == 0) null else
                AdsRequestBodyDisplay.createFromParcel(parcel),
            CoinDataDisplay.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<OrderTrackingDisplay?> = arrayOfNulls(size)
    }

}
