/*
 * Carries a basket transaction's service, basket, item limit and order amount through an Android
 * Parcel. writeToParcel and CREATOR must keep the same field order: service, then the basket's own
 * parcel data, then orderItemLimit, then orderAmount.
 */
package app.basket3

import android.os.Parcel
import android.os.Parcelable
import app.model3.BaseModel

data class BasketTransactionDisplay(
    var service: String = "",
    var basket: BasketDisplay = BasketDisplay(),
    var orderItemLimit: String = "",
    var orderAmount: String = ""
) : BaseModel() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(service)
        basket.writeToParcel(out, flags)
        out.writeString(orderItemLimit)
        out.writeString(orderAmount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BasketTransactionDisplay> {

            // Each readString()!! depends on the writer never writing null, which holds while
            // these fields stay non-null Strings. The basket is read in place, so
            // BasketDisplay.CREATOR must consume exactly what basket.writeToParcel wrote.
            override fun createFromParcel(source: Parcel): BasketTransactionDisplay {
                return BasketTransactionDisplay(
                    service = source.readString()!!,
                    basket = BasketDisplay.CREATOR.createFromParcel(source),
                    orderItemLimit = source.readString()!!,
                    orderAmount = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BasketTransactionDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
