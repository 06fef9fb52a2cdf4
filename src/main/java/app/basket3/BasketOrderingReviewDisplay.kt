/*
 * Carries basket review data (merchant and shop status, line items, promo, price and discount
 * amounts, wallet toggles, small order fee, error texts and coin figures) and moves it through an
 * Android Parcel. writeToParcel writes each field in a fixed order. CREATOR.createFromParcel reads
 * the fields back in that same order with the same primitive types, and rebuilds nested objects
 * through their own CREATOR objects. The two methods share only the Parcel's read or write
 * position. Any field added, removed or reordered in one method must change the same way in the
 * other.
 */
package app.basket3

import android.os.Parcel
import android.os.Parcelable
import ij.BaseModel

/**
 * Every property has a default, so the class can be built with no arguments. errorHeader,
 * errorMessage and errorCode are the only nullable properties.
 */
data class BasketOrderingReviewDisplay(
    val merchantId: Long = 0,
    var merchantStatus: String = "",
    var shopStatus: String = "",
    var openHourStatus: String = "",
    var basketId: String = "",
    var items: List<BasketOrderingReviewItemDisplay> = emptyList(),
    var totalQuantity: Int = 0,
    var driverNote: String = "",
    var promo: BasketPromoDisplay = BasketPromoDisplay(),
    var orderAmount: Double = 0.0,
    var ddDiscount: Double = 0.0,
    var ddDiscountExcludeVat: Double = 0.0,
    var dsDiscount: Double = 0.0,
    var merchantCostDD: Double = 0.0,
    var merchantCostDS: Double = 0.0,
    var price: Double = 0.0,
    var deliveryPriceTotal: Double = 0.0,
    var estimatePrice: Double = 0.0,
    var merchantSubsidy: Double = 0.0,
    var discountAmount: Double = 0.0,
    var specialDiscount: Double = 0.0,
    var totalAmount: Double = 0.0,
    var discountFor: OrderType = OrderType.EMPTY,
    var subsidizedPriceConfig: Int = 0,
    var priceMode: String = "",
    var orderRemarks: String = "",
    val vaCurrency: String = "",
    val vaBalance: Double = 0.0,
    val vaToggleOn: BasketOrderingReviewVaToggleOnDisplay = BasketOrderingReviewVaToggleOnDisplay(),
    val vaToggleOff: BasketOrderingReviewVaToggleOffDisplay = BasketOrderingReviewVaToggleOffDisplay(),
    val smallOrderFee: SmallOrderFeeDisplay = SmallOrderFeeDisplay(),
    val errorHeader: String? = null,
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val serviceCoinStatus: String = "",
    val coinCurrency: String = "",
    val coinBalance: String = "",
    val coinBalanceRemain: Double = 0.0,
    val coinRate: String = "",
    val coinUsed: String = "",
    val coinAmount: String = "0.0",
    val paymentAmount: Double = 0.0
) : BaseModel() {

    // The order of these calls is the wire format. Writing a Double where the reader expects a
    // String, or skipping a field, shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(merchantId)
            writeString(merchantStatus)
            writeString(shopStatus)
            writeString(openHourStatus)
            writeString(basketId)
            // The count is written before the items so the reader knows how many item blocks
            // follow. For example, two items give writeInt(2) and then two item blocks, while an
            // empty list writes only 0.
            writeInt(items.size)
            items.forEach { it.writeToParcel(parcel, flags) }
            writeInt(totalQuantity)
            writeString(driverNote)
            // Nested objects write straight into the same Parcel with no length prefix. Each
            // nested type's CREATOR must therefore read exactly what its writeToParcel wrote.
            promo.writeToParcel(parcel, flags)
            writeDouble(orderAmount)
            writeDouble(ddDiscount)
            writeDouble(ddDiscountExcludeVat)
            writeDouble(dsDiscount)
            writeDouble(merchantCostDD)
            writeDouble(merchantCostDS)
            writeDouble(price)
            writeDouble(deliveryPriceTotal)
            writeDouble(estimatePrice)
            writeDouble(merchantSubsidy)
            writeDouble(discountAmount)
            writeDouble(specialDiscount)
            writeDouble(totalAmount)
            // The enum is sent as its constant name and restored with OrderType.valueOf. That call
            // throws IllegalArgumentException for a name that is not an OrderType constant.
            writeString(discountFor.name)
            writeInt(subsidizedPriceConfig)
            writeString(priceMode)
            writeString(orderRemarks)
            writeString(vaCurrency)
            writeDouble(vaBalance)
            vaToggleOn.writeToParcel(parcel, flags)
            vaToggleOff.writeToParcel(parcel, flags)
            smallOrderFee.writeToParcel(parcel, flags)
            // Parcel.writeString accepts null, so these nullable fields come back as null. The
            // reader leaves off !! only for these three fields.
            writeString(errorHeader)
            writeString(errorMessage)
            writeString(errorCode)
            writeString(serviceCoinStatus)
            writeString(coinCurrency)
            writeString(coinBalance)
            writeDouble(coinBalanceRemain)
            writeString(coinRate)
            writeString(coinUsed)
            writeString(coinAmount)
            writeDouble(paymentAmount)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BasketOrderingReviewDisplay> {
            // Kotlin evaluates named arguments in the order they are written, so the reads below
            // happen in the same order as the writes in writeToParcel.
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // On the non-null String fields, !! throws NullPointerException if a null string
                // is read. writeToParcel writes those properties from non-null types.
                BasketOrderingReviewDisplay(
                    merchantId = readLong(),
                    merchantStatus = readString()!!,
                    shopStatus = readString()!!,
                    openHourStatus = readString()!!,
                    basketId = readString()!!,
                    items = mutableListOf<BasketOrderingReviewItemDisplay>().apply {
                        // readInt is called once to get the count, and each pass then creates one
                        // item from the current Parcel position. The list is built as a
                        // MutableList even though the property is typed List.
                        repeat(readInt()) {
                            add(BasketOrderingReviewItemDisplay.CREATOR.createFromParcel(parcel))
                        }
                    },
                    totalQuantity = readInt(),
                    driverNote = readString()!!,
                    promo = BasketPromoDisplay.CREATOR.createFromParcel(parcel),
                    orderAmount = readDouble(),
                    ddDiscount = readDouble(),
                    ddDiscountExcludeVat = readDouble(),
                    dsDiscount = readDouble(),
                    merchantCostDD = readDouble(),
                    merchantCostDS = readDouble(),
                    price = readDouble(),
                    deliveryPriceTotal = readDouble(),
                    estimatePrice = readDouble(),
                    merchantSubsidy = readDouble(),
                    discountAmount = readDouble(),
                    specialDiscount = readDouble(),
                    totalAmount = readDouble(),
                    discountFor = OrderType.valueOf(readString()!!),
                    subsidizedPriceConfig = readInt(),
                    priceMode = readString()!!,
                    orderRemarks = readString()!!,
                    vaCurrency = readString()!!,
                    vaBalance = readDouble(),
                    vaToggleOn = BasketOrderingReviewVaToggleOnDisplay.CREATOR.createFromParcel(parcel),
                    vaToggleOff = BasketOrderingReviewVaToggleOffDisplay.CREATOR.createFromParcel(parcel),
                    smallOrderFee = SmallOrderFeeDisplay.CREATOR.createFromParcel(parcel),
                    errorHeader = readString(),
                    errorMessage = readString(),
                    errorCode = readString(),
                    serviceCoinStatus = readString()!!,
                    coinCurrency = readString()!!,
                    coinBalance = readString()!!,
                    coinBalanceRemain = readDouble(),
                    coinRate = readString()!!,
                    coinUsed = readString()!!,
                    coinAmount = readString()!!,
                    paymentAmount = readDouble()
                )
            }

            // Returns an array of the requested size filled with null, as Parcelable.Creator uses
            // for typed arrays.
            override fun newArray(size: Int) = arrayOfNulls<BasketOrderingReviewDisplay?>(size)
        }
    }
}
