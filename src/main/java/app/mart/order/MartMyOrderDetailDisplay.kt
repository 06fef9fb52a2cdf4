/*
 * Moves an order's detail data across Android Parcels. writeToParcel emits each property in a
 * fixed sequence, with nested display objects writing themselves, and ParcelCreator reads the same
 * sequence back through each nested type's CREATOR. Lists go out as a count followed by their
 * records, booleans as 1 or 0 ints, and the date as a Serializable. Only the Parcel's position
 * links the two methods, so their orders must match exactly.
 */
package app.mart.order

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel
import java.util.Date

data class MartMyOrderDetailDisplay(
    val driver: MartDriverDisplay,
    val orderId: String,
    val shopAddress: String,
    val rating: MartRateOrderDisplay,
    val payment: MartPaymentDisplay,
    val promoCode: PromotionCodeDisplay,
    val amount: MartMyOrderDetailAmountDisplay,
    val items: List<MartOrderDetailItemDisplay>,
    val rejectedItems: List<MartOrderDetailRejectedItemDisplay>,
    val orderDate: String,
    var note: String,
    var deliveryName: String,
    var deliveryDesc: String,
    val shopId: String,
    val merchant: MartOrderMerchantDisplay,
    val shopName: String,
    val promotion: PromotionDisplay,
    val isShowDriver: Boolean,
    val ratableType: String,
    val ratableTimeout: Int,
    val date: Date,
    val isShowOrderRating: Boolean,
    val tipPayment: MartTipPaymentDisplay,
    val chatExpireInMillis: Long,
    val isAbbExist: Boolean,
    val isAbbEnable : Boolean,
    val orderTaxDate: String
) : BaseModel() {

    /**
     * Lists every constructor property by hand in declaration order, so a property added to the
     * constructor must also be added here to appear in the output.
     */
    override fun toString(): String {
        return "MartMyOrderDetailDisplay(driver=$driver, orderId=$orderId, shopAddress=$shopAddress, " +
                "rating=$rating, payment=$payment, promoCode=$promoCode, amount=$amount, items=$items, " +
                "rejectedItems=$rejectedItems, orderDate=$orderDate, note=$note, deliveryName=$deliveryName, " +
                "deliveryDesc=$deliveryDesc, shopId=$shopId, merchant=$merchant, shopName=$shopName, promotion=$promotion, " +
                "isShowDriver=$isShowDriver, ratableType=$ratableType, ratableTimeout=$ratableTimeout, date=$date, " +
                "isShowOrderRating=$isShowOrderRating, tipPayment=$tipPayment, chatExpireInMillis=$chatExpireInMillis, " +
                "isAbbExist=$isAbbExist, isAbbEnable=$isAbbEnable, orderTaxDate=$orderTaxDate)"
    }

    /**
     * Each write here has a matching read at the same position in createFromParcel. Inserting,
     * dropping or reordering one without the other shifts every later read onto the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nested objects write themselves inline with no type marker, so the reader must call
        // exactly the matching CREATOR at this point.
        driver.writeToParcel(out, flags)
        out.writeString(orderId)
        out.writeString(shopAddress)
        rating.writeToParcel(out, flags)
        payment.writeToParcel(out, flags)
        promoCode.writeToParcel(out, flags)
        amount.writeToParcel(out, flags)
        // The size comes before the elements so the reader can build List(n); for example, two
        // items write 2 followed by two item records.
        out.writeInt(items.size)
        for (i in items) {
            i.writeToParcel(out, flags)
        }

        out.writeInt(rejectedItems.size)
        for (i in rejectedItems) {
            i.writeToParcel(out, flags)
        }
        out.writeString(orderDate)
        out.writeString(note)
        out.writeString(deliveryName)
        out.writeString(deliveryDesc)
        out.writeString(shopId)
        merchant.writeToParcel(out, flags)
        out.writeString(shopName)
        promotion.writeToParcel(out, flags)
        // Booleans travel as ints, 1 for true and 0 for false, and are read back with != 0.
        out.writeInt(if (isShowDriver) 1 else 0)
        out.writeString(ratableType)
        out.writeInt(ratableTimeout)
        // The Date goes through Java serialization and is cast back to Date on read.
        out.writeSerializable(date)
        out.writeInt(if (isShowOrderRating) 1 else 0)
        tipPayment.writeToParcel(out, flags)
        out.writeLong(chatExpireInMillis)
        out.writeInt(if (isAbbExist) 1 else 0)
        out.writeInt(if (isAbbEnable) 1 else 0)
        out.writeString(orderTaxDate)
    }

    class ParcelCreator : Parcelable.Creator<MartMyOrderDetailDisplay?> {
        /**
         * The !! on each readString holds for parcels made by writeToParcel, because every string
         * slot comes from a non-null property.
         */
        override fun createFromParcel(parcel: Parcel): MartMyOrderDetailDisplay {
            // Kotlin evaluates constructor arguments left to right, which is what makes these
            // reads follow the write order.
            return MartMyOrderDetailDisplay(
                MartDriverDisplay.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                MartRateOrderDisplay.CREATOR.createFromParcel(parcel),
                MartPaymentDisplay.CREATOR.createFromParcel(parcel),
                PromotionCodeDisplay.CREATOR.createFromParcel(parcel),
                MartMyOrderDetailAmountDisplay.CREATOR.createFromParcel(parcel),
                List(parcel.readInt()) {
                    // List(n) runs this lambda n times in index order, and each run consumes one
                    // item record from the parcel.
                    MartOrderDetailItemDisplay.CREATOR.createFromParcel(parcel)
                },
                List(parcel.readInt()) {
                    MartOrderDetailRejectedItemDisplay.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                MartOrderMerchantDisplay.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                PromotionDisplay.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                (parcel.readSerializable() as Date),
                parcel.readInt() != 0,
                MartTipPaymentDisplay.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MartMyOrderDetailDisplay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
