/*
 * Bundles an order's tracking snapshot (status, cancel flag, timestamps, shop, delivery, optional
 * driver, payment, animation, ads body and coin data) into one Parcelable. writeToParcel writes
 * the nested display objects inline through their own writeToParcel, and createFromParcel reads
 * every field back in exactly that order with the matching CREATORs, so reordering either side
 * misaligns every later read. The driver is marked with an int presence flag, and the ads body
 * relies on writeParcelable's null handling.
 */
package app.order.display

import android.os.Parcel
import android.os.Parcelable
import app.ads.display.AdsRequestBodyDisplay
import app.base.EmptyModule
import coindata.CoinDataDisplay

data class OrderTrackingDisplay(
    val orderId: String,
    val state: String,
    val status: String,
    val statusDescription: StatusDesLanguageDisplay,
    val enableCancel: Boolean,
    private val transDatetime: String,
    private val updateDatetime: String,
    val shop: ShopDataDisplay,
    val delivery: DeliveryDataDisplay,
    val driver: DriverDataDisplay?,
    val payment: PaymentDataDisplay,
    val animation: Int,
    private val adsRequestBodyDisplay : AdsRequestBodyDisplay? = null,
    val coin: CoinDataDisplay
) : EmptyModule(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(orderId)
            writeString(state)
            writeString(status)
            statusDescription.writeToParcel(dest, flags)
            // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
            writeInt(if (enableCancel) 1 else 0)
            writeString(transDatetime)
            writeString(updateDatetime)
            // Nested objects are written without a class name, so the reader must call
            // ShopDataDisplay.CREATOR and the other CREATORs directly rather than readParcelable.
            shop.writeToParcel(dest, flags)
            delivery.writeToParcel(dest, flags)
            // Presence flag for the optional driver
            if (driver == null) {
                writeInt(0)
            } else {
                writeInt(1)
                driver.writeToParcel(dest, flags)
            }
            payment.writeToParcel(dest, flags)
            writeInt(animation)
            // writeParcelable records the class name before the contents, which is why these two
            // are read back with readParcelable and a class loader instead of a CREATOR.
            writeParcelable(adsRequestBodyDisplay, flags)
            writeParcelable(coin, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTrackingDisplay> = object : Parcelable.Creator<OrderTrackingDisplay> {
            override fun createFromParcel(source: Parcel): OrderTrackingDisplay = OrderTrackingDisplay(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                StatusDesLanguageDisplay.CREATOR.createFromParcel(source),
                source.readInt() != 0,
                source.readString()!!,
                source.readString()!!,
                ShopDataDisplay.CREATOR.createFromParcel(source),
                DeliveryDataDisplay.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else DriverDataDisplay.CREATOR.createFromParcel(source),
                PaymentDataDisplay.CREATOR.createFromParcel(source),
                source.readInt(),
                source.readParcelable<AdsRequestBodyDisplay>(OrderTrackingDisplay::class.java.classLoader),
                source.readParcelable<CoinDataDisplay>(OrderTrackingDisplay::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<OrderTrackingDisplay?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
