/*
 * Turns a mart order detail model into an OrderDetailDisplay for the order history detail screen,
 * swapping most nullable fields for an empty string, zero or false. mapHistoryDetail is the only
 * public entry point. It hands each sub-object to a private mapper for the driver, rating,
 * payment, promotion, amounts, merchant fees, item lists and tip payment. It also derives several
 * dates from the one order date through the injected DateFormatter. Resources supplies the
 * fallback payment-method label, and no state is kept between calls.
 */
package app.history.detail

import android.content.res.Resources
import app.common.enums.Language
import app.mart.order.MartDriver
import app.mart.order.MartDriverDisplay
import app.mart.order.MartMyOrderDetailAmount
import app.mart.order.MartMyOrderDetailAmountDisplay
import app.mart.order.MartMyOrderDetailItem as MartOrderDetailItem
import app.mart.order.MartOrderDetailItemDisplay
import app.mart.order.MartOrderDetailPromotion
import app.mart.order.MartOrderDetailRejectedItem
import app.mart.order.MartOrderDetailRejectedItemDisplay
import app.mart.order.MartOrderInfo
import app.mart.order.MartOrderMerchant
import app.mart.order.MartOrderMerchantDisplay
import app.mart.order.MartPaymentDisplay
import app.mart.order.MartRateOrder
import app.mart.order.MartRateOrderDisplay
import app.mart.order.OrderDetail
import app.mart.order.OrderDetailDisplay
import app.mart.order.OrderInfo
import app.mart.order.OrderType
import app.mart.order.PromotionCodeDisplay
import app.mart.order.PromotionDisplay
import app.mart.order.MartTipPaymentDisplay as TipPaymentDisplay
import app.util3.DateFormatter
import app.util3.booleanOrFalse
import app.util3.orZero
import app.util3.orZeroInt
import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader
import th.`in`.robinhood.R
import java.util.Date

class HistoryDetailMapper @Inject constructor(private val dateExt: DateFormatter, private val resource: Resources) :
    MapValueReader() {
    companion object {
        // Two hours in milliseconds
        private const val HOUR_OFFSET = 7200000
    }

    /**
     * A null or empty status maps to EMPTY. Any other status is uppercased and passed to valueOf,
     * so "abc" becomes "ABC" and must name an OrderType constant, or valueOf throws
     * IllegalArgumentException.
     */
    private fun parseStatus(status: String?): OrderType {
        return if (status.isNullOrEmpty()) OrderType.valueOf(OrderType.EMPTY.name)
        else OrderType.valueOf(status.uppercase())
    }

    private fun mapContactInfo(data: MartDriver?): MartDriverDisplay =
        MartDriverDisplay(
            data?.id.orEmpty(), data?.name.orEmpty(), data?.image.orEmpty(), data?.phone.orEmpty(),
        )

    private fun mapAvatar(data: MartRateOrder?): MartRateOrderDisplay =
        MartRateOrderDisplay(
            data?.canRateRider.booleanOrFalse(), data?.tipAmount.orZero(), data?.buttonLabel.orEmpty(),
        )

    /**
     * Ratable only when the type is non-empty and not the exact text NOT_RATABLE, so "" and
     * "NOT_RATABLE" give false while any other value gives true.
     */
    private fun isRatable(status: String) = status != "NOT_RATABLE" && status.orEmpty().isNotEmpty()

    /**
     * A null order info still gives a display, with empty strings everywhere except the method,
     * which falls back through cardDisplayName.
     */
    private fun mapCardPayment(data: MartOrderInfo?): MartPaymentDisplay {
        val id = data?.orderId.orEmpty()
        val title = data?.storeName.orEmpty()
        val status = data?.status.orEmpty()
        val location = data?.deliveryAddress.orEmpty()
        val type = data?.paymentMethod.orEmpty()
        val method = cardDisplayName(data)
        val contact = data?.phone.orEmpty()
        return MartPaymentDisplay(id, title, status, location, type, method, contact)
    }
    /**
     * Uses the country text when it is non-empty; both a null and an empty country get the
     * credit-card string resource instead.
     */
    private fun bankDisplayName(data: OrderInfo?): String =
        data?.country?.takeIf { it.isNotEmpty() }
            ?: resource.getString(R.string.history_detail_payment_method_credit_card)
    /**
     * Only the amount's discount and the promo code text are filled; every other constructor
     * position gets a fixed 0, empty string or null.
     */
    private fun mapPaymentDetail(data: String?, amount: MartMyOrderDetailAmount?): PromotionCodeDisplay =
        PromotionCodeDisplay(0, "", amount?.discount.orZero(), "", null, "", "", data.orEmpty(), "", "", "", "", "")

    /**
     * discountFor goes through parseStatus, so it is held to the same valueOf rule as any other
     * status.
     */
    private fun mapAccount(data: MartOrderDetailPromotion?) =
        PromotionDisplay(
            data?.promotionId.orZeroInt(), data?.code.orEmpty(), data?.type.orEmpty(), data?.voucherCode.orEmpty(),
            data?.discountType.orEmpty(), parseStatus(data?.discountFor), data?.discountAmount.orZero(),
        )

    /**
     * The sixth value is the payment label from bankDisplayName; the others are copied from the
     * tip payment info with empty-string defaults.
     */
    private fun mapBankPayment(data: OrderInfo?) =
        TipPaymentDisplay(
            data?.name.orEmpty(), data?.phone.orEmpty(), data?.address.orEmpty(), data?.city.orEmpty(),
            data?.zipCode.orEmpty(), bankDisplayName(data), data?.note.orEmpty(),
        )

    /**
     * In mapHistoryDetail the offset is ratableTimeout, which is passed to addHours as the hour
     * count, so a timeout of 3 gives the order date plus three hours.
     */
    private fun parseDate(date: String, offset: Int): Date = dateExt.addHours(date, offset)
    /**
     * Adds HOUR_OFFSET to the parsed epoch millis, so a parsed 1,000 ms becomes 7,201,000 ms.
     */
    private fun parseDateWithOffset(date: String): Long = dateExt.parseToMillis(date) + HOUR_OFFSET
    /**
     * The language must equal Language.EN.name exactly; any other value, including lowercase or
     * empty, takes the Buddhist-calendar formatter.
     */
    private fun formatDate(date: String, language: String): String {
        return if (language == Language.EN.name) dateExt.formatDateTimeByType(date)
        else dateExt.formatBuddhistDateTime(date)
    }

    /**
     * A null amount yields all thirteen values as zero, and each missing field defaults to zero on
     * its own.
     */
    private fun mapMetrics(amount: MartMyOrderDetailAmount?): MartMyOrderDetailAmountDisplay =
        MartMyOrderDetailAmountDisplay(
            amount?.net.orZero(),
            amount?.delivery.orZero(),
            amount?.discount.orZero(),
            amount?.total.orZero(),
            amount?.vat.orZero(),
            amount?.smallOrderFee.orZero(),
            amount?.deliveryPriceTotal.orZero(),
            amount?.va.orZero(),
            amount?.payment.orZero(),
            amount?.reject.orZero(),
            amount?.coin.orZero(),
            amount?.coinRefund.orZero(),
            amount?.originalDiscount.orZero(),
        )

    /**
     * The six merchant cost and discount values default to zero one by one, and all of them are
     * zero when the merchant is null.
     */
    private fun mapFees(data: MartOrderMerchant?) =
        MartOrderMerchantDisplay(
            data?.merchantCostMDR.orZero(), data?.merchantCostLS.orZero(), data?.logisticDiscountAmt.orZero(),
            data?.merchantCostGP.orZero(), data?.gpAmount.orZero(), data?.specialDiscount.orZero(),
        )

    /**
     * Arguments are positional and must follow the OrderDetailDisplay constructor order. orderDate
     * feeds four outputs: the localized text, the date plus ratableTimeout hours, the millis plus
     * two hours, and the raw string. model.amount feeds both the promo display and the metrics,
     * while isAbbExist and isAbbEnable pass through unchanged.
     */
    fun mapHistoryDetail(model: OrderDetail, language: String) =
        OrderDetailDisplay(
            mapContactInfo(model.driver),
            model.orderId.orEmpty(),
            model.shop?.address.orEmpty(),
            mapAvatar(model.rating),
            mapCardPayment(model.payment),
            mapPaymentDetail(model.promoCode, model.amount),
            mapMetrics(model.amount),
            mapPaymentRecords(model.items.orEmpty()),
            mapActivities(model.rejectedItems.orEmpty()),
            formatDate(model.orderDate.orEmpty(), language),
            model.note.orEmpty(),
            model.deliveryName.orEmpty(),
            model.deliveryDesc.orEmpty(),
            model.shop?.id.orEmpty(),
            mapFees(model.merchant),
            model.shop?.name.orEmpty(),
            mapAccount(model.promotion),
            model.showDriver.booleanOrFalse(),
            model.ratableType.orEmpty(),
            model.ratableTimeout.orZeroInt(),
            parseDate(model.orderDate.orEmpty(), model.ratableTimeout.orZeroInt()),
            isRatable(model.ratableType.orEmpty()),
            mapBankPayment(model.tipPayment),
            parseDateWithOffset(model.orderDate.orEmpty()),
            model.isAbbExist,
            model.isAbbEnable,
            model.orderDate.orEmpty(),
        )

    /**
     * Maps each ordered item one to one in list order, and a null list gives an empty list.
     */
    private fun mapPaymentRecords(data: List<MartOrderDetailItem>?): List<MartOrderDetailItemDisplay> {
        return data.orEmpty().map { s ->
            MartOrderDetailItemDisplay(
                s.productId.orZeroInt(),
                s.productName.orEmpty(),
                s.productNote.orEmpty(),
                s.quantity.orZeroInt(),
                s.productPrice.orZero(),
                s.productTotalPrice.orZero(),
                s.originalProductPrice.orZero(),
            )
        }
    }

    /**
     * Rejected items map the same seven fields as ordered items, with the same zero and
     * empty-string defaults.
     */
    private fun mapActivities(data: List<MartOrderDetailRejectedItem>?): List<MartOrderDetailRejectedItemDisplay> {
        return data.orEmpty().map { rejectedItem ->
            MartOrderDetailRejectedItemDisplay(
                rejectedItem.productId.orZeroInt(),
                rejectedItem.productName.orEmpty(),
                rejectedItem.productNote.orEmpty(),
                rejectedItem.quantity.orZeroInt(),
                rejectedItem.productPrice.orZero(),
                rejectedItem.productTotalPrice.orZero(),
                rejectedItem.originalProductPrice.orZero(),
            )
        }
    }
    /**
     * Shows the remark when it is non-empty and otherwise the same credit-card label that
     * bankDisplayName falls back to.
     */
    private fun cardDisplayName(data: MartOrderInfo?): String =
        data?.remark?.takeIf { it.isNotEmpty() }
            ?: resource.getString(R.string.history_detail_payment_method_credit_card)

}
