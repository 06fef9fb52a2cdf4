/*
 * Holds the priced result of an order calculation for display: order and delivery amounts, the
 * discount and merchant-cost split, the virtual-account balance and toggle data, an error header,
 * message and code, the small-order fee, and coin payment fields. Every property is mutable and
 * has a default, so an instance can be built empty and filled in later. It moves between Android
 * components as a Parcelable. writeToParcel flattens the properties in one fixed order, and the
 * nested creator rebuilds the object by reading that same order back.
 */
package app.order.model2

import android.os.Parcel
import android.os.Parcelable
import app.basket3.SmallOrderFeeDisplay

/**
 * toString is overridden, but the data class still generates equals, hashCode, copy and componentN
 * over every constructor property; coin amounts are Strings, while coinBalanceRemain and
 * paymentAmount are Doubles.
 */
data class OrderCalculate2(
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
    var discountFor: String? = null,
    var subsidizedPriceConfig: Int = 0,
    var priceMode: String = "",
    var vaBalance: Double = 0.0,
    var vaCurrency: String = "",
    var vaToggleOn: VaToggleOnDisplay = VaToggleOnDisplay(),
    var vaToggleOff: VaToggleOffDisplay = VaToggleOffDisplay(),
    var errorHeader: String = "",
    var errorMessage: String = "",
    var errorCode: String = "",
    var smallOrderFee: SmallOrderFeeDisplay = SmallOrderFeeDisplay(),
    var serviceCoinStatus: String = "",
    var coinCurrency: String = "",
    var coinBalance: String = "",
    var coinRate: String = "",
    var coinUsed: String = "",
    var coinAmount: String = "",
    var coinBalanceRemain: Double = 0.0,
    var paymentAmount: Double = 0.0,
    var coinToggleEnabled: Boolean = false
) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors, so no special content flag is reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The output is labeled OrderCalculateDisplay and prints coinToggleEnabled as
     * isCoinToggleEnabled, so logs show those names; the nested objects print through their own
     * toString.
     */
    override fun toString(): String {
        return "OrderCalculateDisplay(orderAmount=$orderAmount, ddDiscount=$ddDiscount, " +
            "ddDiscountExcludeVat=$ddDiscountExcludeVat, dsDiscount=$dsDiscount, " +
            "merchantCostDD=$merchantCostDD, merchantCostDS=$merchantCostDS, price=$price, " +
            "deliveryPriceTotal=$deliveryPriceTotal, estimatePrice=$estimatePrice, " +
            "merchantSubsidy=$merchantSubsidy, discountAmount=$discountAmount, " +
            "specialDiscount=$specialDiscount, totalAmount=$totalAmount, discountFor=$discountFor, " +
            "subsidizedPriceConfig=$subsidizedPriceConfig, priceMode=$priceMode, vaBalance=$vaBalance, " +
            "vaCurrency=$vaCurrency, vaToggleOn=$vaToggleOn, vaToggleOff=$vaToggleOff, " +
            "errorHeader=$errorHeader, errorMessage=$errorMessage, errorCode=$errorCode, " +
            "smallOrderFee=$smallOrderFee, serviceCoinStatus=$serviceCoinStatus, " +
            "coinCurrency=$coinCurrency, coinBalance=$coinBalance, coinRate=$coinRate, " +
            "coinUsed=$coinUsed, coinAmount=$coinAmount, coinBalanceRemain=$coinBalanceRemain, " +
            "paymentAmount=$paymentAmount, isCoinToggleEnabled=$coinToggleEnabled)"
    }

    /**
     * The write order is a contract with createFromParcel. Each value must be read back as the
     * same type at the same position, so adding, removing or reordering a property needs the same
     * change in both places, or every later field is read from the wrong bytes.
     */
    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeDouble(orderAmount)
        out.writeDouble(ddDiscount)
        out.writeDouble(ddDiscountExcludeVat)
        out.writeDouble(dsDiscount)
        out.writeDouble(merchantCostDD)
        out.writeDouble(merchantCostDS)
        out.writeDouble(price)
        out.writeDouble(deliveryPriceTotal)
        out.writeDouble(estimatePrice)
        out.writeDouble(merchantSubsidy)
        out.writeDouble(discountAmount)
        out.writeDouble(specialDiscount)
        out.writeDouble(totalAmount)
        out.writeString(discountFor)
        out.writeInt(subsidizedPriceConfig)
        out.writeString(priceMode)
        out.writeDouble(vaBalance)
        out.writeString(vaCurrency)
        // Nested objects write their fields inline with no null marker, which works because these
        // properties are non-null; each CREATOR must consume exactly what is written here.
        vaToggleOn.writeToParcel(out, flags)
        vaToggleOff.writeToParcel(out, flags)
        out.writeString(errorHeader)
        out.writeString(errorMessage)
        out.writeString(errorCode)
        smallOrderFee.writeToParcel(out, flags)
        out.writeString(serviceCoinStatus)
        out.writeString(coinCurrency)
        out.writeString(coinBalance)
        out.writeString(coinRate)
        out.writeString(coinUsed)
        out.writeString(coinAmount)
        out.writeDouble(coinBalanceRemain)
        out.writeDouble(paymentAmount)
        // The Boolean is stored as an Int, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        out.writeInt(if (coinToggleEnabled) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a public static field, which is where the Android framework
         * looks when unparcelling this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCalculate2> =
            OrderCalculateDisplayCreator()
    }

    class OrderCalculateDisplayCreator :
        Parcelable.Creator<OrderCalculate2> {
        /**
         * Kotlin evaluates call arguments in the order they are written, so the order of the named
         * arguments below, not their names, fixes the read order and must match writeToParcel.
         */
        override fun createFromParcel(
            parcel: Parcel
        ): OrderCalculate2 {
            // Only discountFor is read as nullable. The other strings use !!, which throws if a
            // null is read; writeToParcel never writes null for them because those properties are
            // non-null.
            return OrderCalculate2(
                orderAmount = parcel.readDouble(),
                ddDiscount = parcel.readDouble(),
                ddDiscountExcludeVat = parcel.readDouble(),
                dsDiscount = parcel.readDouble(),
                merchantCostDD = parcel.readDouble(),
                merchantCostDS = parcel.readDouble(),
                price = parcel.readDouble(),
                deliveryPriceTotal = parcel.readDouble(),
                estimatePrice = parcel.readDouble(),
                merchantSubsidy = parcel.readDouble(),
                discountAmount = parcel.readDouble(),
                specialDiscount = parcel.readDouble(),
                totalAmount = parcel.readDouble(),
                discountFor = parcel.readString(),
                subsidizedPriceConfig = parcel.readInt(),
                priceMode = parcel.readString()!!,
                vaBalance = parcel.readDouble(),
                vaCurrency = parcel.readString()!!,
                vaToggleOn = VaToggleOnDisplay.CREATOR.createFromParcel(parcel),
                vaToggleOff = VaToggleOffDisplay.CREATOR.createFromParcel(parcel),
                errorHeader = parcel.readString()!!,
                errorMessage = parcel.readString()!!,
                errorCode = parcel.readString()!!,
                smallOrderFee = SmallOrderFeeDisplay.CREATOR.createFromParcel(parcel),
                serviceCoinStatus = parcel.readString()!!,
                coinCurrency = parcel.readString()!!,
                coinBalance = parcel.readString()!!,
                coinRate = parcel.readString()!!,
                coinUsed = parcel.readString()!!,
                coinAmount = parcel.readString()!!,
                coinBalanceRemain = parcel.readDouble(),
                paymentAmount = parcel.readDouble(),
                coinToggleEnabled = parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<OrderCalculate2?> {
            return arrayOfNulls(size)
        }
    }
}
