/*
 * BasketOrder carries the checkout data for one shop basket and moves it between Android
 * components through a Parcel. writeToParcel writes the properties in one fixed sequence, and
 * CREATOR.createFromParcel reads them back in that same sequence, passing them by position into
 * the constructor. The two methods must change together. Adding, removing or reordering one field
 * on only one side shifts every later read. Each nullable nested object is written after a 0/1
 * presence int, and the menu list is written after its size.
 */
package app.basket2

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseModel
import app.order.model2.OrderCalculate2
import app.promotion3.PromotionCodeDisplay
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay

/**
 * Every property has a default, so BasketOrder() gives an empty basket. Because this is a data
 * class, equals, hashCode and copy cover every property listed here, including the mutable list,
 * which copy shares rather than duplicates.
 */
data class BasketOrder(
        var basketId: String = "",
        var merchantId: Long = 0L,
        var shopId: Long = 0L,
        var shopName: String = "",
        var customerAddress: String = "",
        var noteForRider: String = "",
        var shippingCost: Int = 0,
        var listOrderMenuDisplay: ArrayList<OrderMenuDisplay> = arrayListOf(),
        var promoCode: PromotionCodeDisplay? = null,
        var defaultPaymentDisplay: DefaultPaymentDisplay? = null,
        var merchantCostMdr: Double = 0.0,
        var merchantCostDs: Double = 0.0,
        var merchantCostDd: Double = 0.0,
        var vatConfig: Double = 0.0,
        var merchantLat: Double = 0.0,
        var merchantLng: Double = 0.0,
        var orderCalculate: OrderCalculate2? = null,
        var specialDiscount: SpecialDiscountCalculateSection? = null,
        var totalPrice: Int = 0,
        var orderItemLimit: String = "",
        var orderAmount: String = "",
        var deliveryAmount: Double = 0.0,
        var orderAmountLimit: String = "",
        var addressDistrict: String = "",
        var addressProvince: String = "",
        var oldOrderId: String = "",
        var isReorder: Boolean = false,
        var originalProductPrice: String? = null,
        var percentDiscountPrice: String? = null
) : BaseModel() {
    companion object CREATOR : Parcelable.Creator<BasketOrder> {

        /**
         * Values are read in constructor-argument order, which must mirror writeToParcel line for
         * line. The !! on the non-null String fields throws NullPointerException if the parcel
         * holds a null string there. Only the last two strings are read as nullable.
         */
        override fun createFromParcel(source: Parcel): BasketOrder {
            return BasketOrder(
                    source.readString()!!,
                    source.readLong(),
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readInt().let { size ->
                        ArrayList<OrderMenuDisplay>(size).apply {
                            // The size was read just before. For example, a size of 2 makes this
                            // read two OrderMenuDisplay records back to back. Each record must
                            // consume exactly the bytes its own writeToParcel wrote, or the fields
                            // after the list go out of step.
                            repeat(size) {
                                add(OrderMenuDisplay.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    if (source.readInt() == 0) null else PromotionCodeDisplay.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else DefaultPaymentDisplay.CREATOR.createFromParcel(source),
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    if (source.readInt() == 0) null else OrderCalculate2.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else SpecialDiscountCalculateSection.CREATOR.createFromParcel(source),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readDouble(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readString(),
                    source.readString()
            )
        }

        /**
         * The array starts filled with nulls, so its element type is BasketOrder?.
         */
        override fun newArray(size: Int): Array<BasketOrder?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(basketId)
            writeLong(merchantId)
            writeLong(shopId)
            writeString(shopName)
            writeString(customerAddress)
            writeString(noteForRider)
            writeInt(shippingCost)
            // The count goes first so the reader knows how many item records follow before the
            // promo flag.
            writeInt(listOrderMenuDisplay.size)
            listOrderMenuDisplay.forEach { it.writeToParcel(dest, flags) }
            // A presence flag is written even when the value is null: 0 means absent, 1 means an
            // object follows. The reader's readInt() == 0 check depends on this. Skipping the flag
            // would misalign every later field.
            if (promoCode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                promoCode?.writeToParcel(dest, flags)
            }
            if (defaultPaymentDisplay == null) {
                writeInt(0)
            } else {
                writeInt(1)
                defaultPaymentDisplay?.writeToParcel(dest, flags)
            }
            // Six doubles in this exact sequence. The reader passes them positionally into
            // merchantCostMdr through merchantLng, so swapping two would silently swap their
            // values.
            writeDouble(merchantCostMdr)
            writeDouble(merchantCostDs)
            writeDouble(merchantCostDd)
            writeDouble(vatConfig)
            writeDouble(merchantLat)
            writeDouble(merchantLng)
            if (orderCalculate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                orderCalculate?.writeToParcel(dest, flags)
            }
            if (specialDiscount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                specialDiscount?.writeToParcel(dest, flags)
            }
            // The write types must match the reader: totalPrice is an Int, while deliveryAmount is
            // a Double.
            writeInt(totalPrice)
            writeString(orderItemLimit)
            writeString(orderAmount)
            writeDouble(deliveryAmount)
            writeString(orderAmountLimit)
            writeString(addressDistrict)
            writeString(addressProvince)
            writeString(oldOrderId)
            // The Boolean travels as an int. The reader treats any nonzero value as true, so 1
            // restores true and 0 restores false.
            writeInt(if (isReorder) 1 else 0)
            // Parcel.writeString accepts null, and readString returns it as null. That is why
            // these two nullable fields are read without !!.
            writeString(originalProductPrice)
            writeString(percentDiscountPrice)
        }
    }

    /**
     * This replaces the generated data-class toString. The output starts with the label
     * ListOrderMenuDisplay, and some keys differ from the property names: promoCode prints as
     * promoCodeDisplay, orderCalculate as orderCalculateDisplay, and specialDiscount as
     * specialDiscountCalculateSection.
     */
    override fun toString(): String {
        return "ListOrderMenuDisplay(basketId=$basketId, merchantId=$merchantId, shopId=$shopId, shopName=$shopName, " +
                "customerAddress=$customerAddress, noteForRider=$noteForRider, shippingCost=$shippingCost, " +
                "listOrderMenuDisplay=$listOrderMenuDisplay, promoCodeDisplay=$promoCode, " +
                "defaultPaymentDisplay=$defaultPaymentDisplay, merchantCostMDR=$merchantCostMdr, merchantCostDs=$merchantCostDs, " +
                "merchantCostDd=$merchantCostDd, vatConfig=$vatConfig, merchantLat=$merchantLat, merchantLng=$merchantLng, " +
                "orderCalculateDisplay=$orderCalculate, specialDiscountCalculateSection=$specialDiscount, " +
                "totalPrice=$totalPrice, orderItemLimit=$orderItemLimit, orderAmount=$orderAmount, deliveryAmount=$deliveryAmount, " +
                "orderAmountLimit=$orderAmountLimit, addressDistrict=$addressDistrict, addressProvince=$addressProvince, " +
                "oldOrderId=$oldOrderId, isReorder=$isReorder, originalProductPrice=$originalProductPrice, " +
                "percentDiscountPrice=$percentDiscountPrice)"
    }

}
