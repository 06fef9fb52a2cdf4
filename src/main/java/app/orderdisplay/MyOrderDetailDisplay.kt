/*
 * Holds the full detail of one order for display (driver, shop, rating, payment, amounts, items,
 * delivery text and flags) and carries it across Android Parcels. writeToParcel flattens the
 * fields in constructor order, handing nested displays to their own writeToParcel or to
 * writeParcelable. The CREATOR companion rebuilds the object by reading the same sequence back.
 * The only state the two sides share is the Parcel's read position, so their order must match
 * exactly: adding, removing or reordering a field on one side shifts every later value.
 */
package app.orderdisplay

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule
import app.basket2.SpecialDiscountCalculateSection
import app.payment.model.TipPaymentDisplay
import app.payment2.PaymentDisplay
import app.promotion3.PromotionCodeDisplay
import app.rating.model.RateOrderDisplay
import driver.model.DriverDisplay
import java.util.Date

/**
 * note, deliveryName and deliveryDesc are var, so a Parcel gets whatever they hold when
 * writeToParcel runs. As a data class, equals and copy also cover the private fields.
 */
data class MyOrderDetailDisplay(
        val driver: DriverDisplay,
        val orderId: String,
        val shopName: String,
        private val shopAddress: String,
        val rating: RateOrderDisplay,
        val payment: PaymentDisplay,
        private val promotionCodeDisplay: PromotionCodeDisplay,
        val amount: MyOrderDetailAmountDisplay,
        private val merchant: MyOrderMerchantDisplay,
        val items: List<MyOrderDetailItemDisplay>,
        val orderDate: String,
        var note: String,
        var deliveryName: String,
        var deliveryDesc: String,
        val shopId: String,
        private val logisticAmount: Double,
        val specialDiscountCalculateSection: SpecialDiscountCalculateSection,
        val ratableType: String,
        val ratableTimeout: Int,
        val date: Date,
        val isShowOrderRating: Boolean,
        val tipPayment: TipPaymentDisplay,
        private val chatExpireInMillis: Long,
        val isAbbExist: Boolean,
        val isAbbEnable: Boolean,
        val dateParam: String
) : EmptyModule(), Parcelable {

    /**
     * Zero means no special objects such as file descriptors are in the flattened content.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nested displays are written inline with no class name or null marker, so the reader must
        // call that exact type's CREATOR at this same position.
        driver.writeToParcel(out, flags)
        out.writeString(orderId)
        out.writeString(shopName)
        out.writeString(shopAddress)
        rating.writeToParcel(out, flags)
        payment.writeToParcel(out, flags)
        // writeParcelable records the class name (or a null marker) ahead of the contents, so the
        // reader uses readParcelable rather than a fixed CREATOR.
        out.writeParcelable(promotionCodeDisplay, flags)
        amount.writeToParcel(out, flags)
        merchant.writeToParcel(out, flags)
        // The count goes first so the reader knows how many item blocks follow. For two items this
        // writes 2 and then two blocks; an empty list writes only 0.
        out.writeInt(items.size)
        items.forEach { item ->
            item.writeToParcel(out, flags)
        }
        out.writeString(orderDate)
        out.writeString(note)
        out.writeString(deliveryName)
        out.writeString(deliveryDesc)
        out.writeString(shopId)
        out.writeDouble(logisticAmount)
        out.writeParcelable(specialDiscountCalculateSection, flags)
        out.writeString(ratableType)
        out.writeInt(ratableTimeout)
        // Date is written as a Serializable and read back with readSerializable and a cast.
        out.writeSerializable(date)
        // Parcels have no boolean field here, so each flag is stored as 1 for true and 0 for
        // false, and read back as "!= 0".
        out.writeInt(if (isShowOrderRating) 1 else 0)
        tipPayment.writeToParcel(out, flags)
        out.writeLong(chatExpireInMillis)
        out.writeInt(if (isAbbExist) 1 else 0)
        out.writeInt(if (isAbbEnable) 1 else 0)
        out.writeString(dateParam)
    }

    /**
     * Naming the companion CREATOR lets the framework find it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<MyOrderDetailDisplay> {
        override fun createFromParcel(parcel: Parcel): MyOrderDetailDisplay {
            val driver = DriverDisplay.CREATOR.createFromParcel(parcel)
            // The !! throws if a null string is read; the writer only ever writes non-null String
            // properties.
            val orderId = parcel.readString()!!
            val shopName = parcel.readString()!!
            val shopAddress = parcel.readString()!!
            val rating = RateOrderDisplay.CREATOR.createFromParcel(parcel)
            val payment = PaymentDisplay.CREATOR.createFromParcel(parcel)
            // This class's loader is used to resolve the class name that writeParcelable recorded.
            val promotionCodeDisplay = parcel.readParcelable<PromotionCodeDisplay>(MyOrderDetailDisplay::class.java.classLoader)
            val amount = MyOrderDetailAmountDisplay.CREATOR.createFromParcel(parcel)
            val merchant = MyOrderMerchantDisplay.CREATOR.createFromParcel(parcel)
            val itemSize = parcel.readInt()
            // The capacity is preset from the count; with a count of 0 the loop is skipped and the
            // list stays empty.
            val items = ArrayList<MyOrderDetailItemDisplay>(itemSize)
            for (i in 0 until itemSize) {
                items.add(MyOrderDetailItemDisplay.CREATOR.createFromParcel(parcel))
            }
            val orderDate = parcel.readString()!!
            val note = parcel.readString()!!
            val deliveryName = parcel.readString()!!
            val deliveryDesc = parcel.readString()!!
            val shopId = parcel.readString()!!
            val logisticAmount = parcel.readDouble()
            val specialDiscountCalculateSection = parcel.readParcelable<SpecialDiscountCalculateSection>(MyOrderDetailDisplay::class.java.classLoader)
            val ratableType = parcel.readString()!!
            val ratableTimeout = parcel.readInt()
            // The cast fails if the value in this slot is not a Date.
            val date = parcel.readSerializable() as Date
            val isShowOrderRating = parcel.readInt() != 0
            val tipPayment = TipPaymentDisplay.CREATOR.createFromParcel(parcel)
            val chatExpireInMillis = parcel.readLong()
            val isAbbExist = parcel.readInt() != 0
            val isAbbEnable = parcel.readInt() != 0
            val dateParam = parcel.readString()!!
            // The !! on the two readParcelable results throws if a null came back. The arguments
            // must follow the constructor's parameter order.
            return MyOrderDetailDisplay(driver, orderId, shopName, shopAddress, rating, payment, promotionCodeDisplay!!, amount, merchant, items, orderDate, note, deliveryName, deliveryDesc, shopId, logisticAmount, specialDiscountCalculateSection!!, ratableType, ratableTimeout, date, isShowOrderRating, tipPayment, chatExpireInMillis, isAbbExist, isAbbEnable, dateParam)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<MyOrderDetailDisplay?> = arrayOfNulls(size)
    }
}
