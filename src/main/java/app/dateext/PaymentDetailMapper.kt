package app.dateext

import android.content.res.Resources
import app.basket2.SpecialDiscountCalculateSection
import app.common.enums.CardBrand
import app.common.enums.Language
import app.common.enums.PaymentMethod
import app.delivery.DeliveryOption
import app.deliverydisplay.DeliveryOptionDisplay
import app.driver.Driver
import app.mapping.MapValueReader
import app.mvp.R
import app.order.merchant.MerchantOrderCost
import app.order.merchant.ModifierGroup
import app.order.merchant.ModifierGroupItem
import app.order.merchant.MyOrderDetail
import app.order.merchant.MyOrderDetailItem
import app.order.merchant.PriceSummary
import app.orderdisplay.ModifierGroupDisplay
import app.orderdisplay.ModifierGroupItemDisplay
import app.orderdisplay.MyOrderDetailAmountDisplay
import app.orderdisplay.OrderDetailDisplay
import app.orderdisplay.OrderItemDisplay
import app.orderdisplay.OrderMerchantDisplay
import app.orderpayment.OrderPayment
import app.payment.model.TipPaymentDisplay
import app.payment2.PaymentDisplay
import app.promotion2.PromotionCode
import app.promotion3.PromotionCodeDisplay
import app.tippayment.TipPayment
import app.util2.invokeIf
import app.util2.orZero
import app.util3.DateFormatter
import app.util3.booleanOrFalse
import app.util3.booleanOrTrue
import app.util3.ifNullGet
import driver.model.DriverDisplay
import java.util.Date
import javax.inject.Inject

class PaymentDetailMapper @Inject constructor(
    private val dateExt: DateFormatter,
    private val resource: Resources
) : MapValueReader() {

    fun map(model: MyOrderDetail, language: String): OrderDetailDisplay {
        val delivery = toDeliveryOptionDisplay(model.delivery)
        val amount = toAmountDisplay(model.priceSummary)
        val merchant = toMerchantDisplay(model.merchantCost)
        val promotion = toPromotionCodeDisplay(model.promotion)
        val orderNumber = model.orderNumber.orEmpty()
        val driver = toDriverDisplay(model.driver)
        val recipientName = model.contact?.recipientName.orEmpty()
        val phoneNumber = model.contact?.phoneNumber.orEmpty()
        val payment = toPaymentDisplay(model.payment)
        // A null item list maps to an empty list. Null modifier groups and sub-items are handled
        // the same way further down.
        val items = toOrderItemDisplays(model.menuItems ?: emptyList())
        // The order date, estimated date and two-hours-later value are all derived from the same
        // order date string. When it is missing they receive an empty string.
        val orderDate = formatOrderDate(model.orderDate.orEmpty(), language)
        val orderStatus = model.orderStatus.orEmpty()
        val currentState = model.currentState.orEmpty()
        val currentStatus = model.currentStatus.orEmpty()
        val addressNote = model.contact?.addressNote.orEmpty()
        // Read straight from the model, so it matches logisticDiscountAmt on the merchant display.
        val logisticDiscount = model.merchantCost?.logisticDiscountAmt.orZero()
        // Must run after amount, delivery, merchant and promotion are built, since the section is
        // derived from all four.
        val discountSection = toSpecialDiscountSection(amount, delivery, merchant, promotion)
        val rateStatus = model.rateStatus.orEmpty()
        val estimatedTime = model.estimatedTime.orZero()
        val estimatedDate = addToDate(model.orderDate.orEmpty(), model.estimatedTime.orZero())
        val ratable = isRatable(model.rateStatus.orEmpty())
        val tipPayment = toTipPaymentDisplay(model.tipPayment)
        val twoHoursLater = twoHoursAfter(model.orderDate.orEmpty())
        return OrderDetailDisplay(
            driver,
            orderNumber,
            phoneNumber,
            recipientName,
            promotion,
            payment,
            delivery,
            amount,
            merchant,
            items,
            orderDate,
            orderStatus,
            currentState,
            currentStatus,
            addressNote,
            logisticDiscount,
            discountSection,
            rateStatus,
            estimatedTime,
            estimatedDate,
            ratable,
            tipPayment,
            twoHoursLater,
            model.cancelable.booleanOrFalse(),
            model.refundable.booleanOrFalse(),
            model.remark.orEmpty()
        )
    }

    // Rebuilds the delivery option with its fee capped by the matching amount of the price summary
    private fun toCappedDeliveryOption(
        amount: MyOrderDetailAmountDisplay?,
        delivery: DeliveryOptionDisplay?
    ): DeliveryOptionDisplay? {
        // For a DELIVERY order the fee is capped by the summary's delivery fee (summary 30, option
        // 40 gives 30). Whenever this branch yields null, the elvis cap by the food price applies
        // instead.
        val fee = isDelivery(delivery).invokeIf {
            lowerOf(amount?.deliveryFee.orZero(), delivery?.fee.orZero())
        } ?: lowerOf(amount?.foodPrice.orZero(), delivery?.fee.orZero())
        // The result is null only when delivery is null. On the path from map it never is, because
        // toDeliveryOptionDisplay always builds an object.
        return delivery?.let {
            DeliveryOptionDisplay(
                it.id.orZero(),
                it.name,
                fee,
                it.discount,
                it.phoneNumber,
                it.deliveryMethod,
                it.address,
                it.addressDetail,
                it.subDistrict,
                it.district,
                it.province,
                it.postalCode,
                it.latitude,
                it.longitude,
                it.note,
                it.deliveryTime,
                it.status
            )
        }
    }

    /**
     * A null option yields empty strings and zeros. Its empty deliveryMethod then fails
     * isDelivery, so the fee gets capped by the food price.
     */
    private fun toDeliveryOptionDisplay(option: DeliveryOption?): DeliveryOptionDisplay {
        return DeliveryOptionDisplay(
            option?.id.orZero(),
            option?.name.orEmpty(),
            option?.fee.orZero(),
            option?.discount.orZero(),
            option?.phoneNumber.orEmpty(),
            option?.deliveryMethod.orEmpty(),
            option?.address.orEmpty(),
            option?.addressDetail.orEmpty(),
            option?.subDistrict.orEmpty(),
            option?.district.orEmpty(),
            option?.province.orEmpty(),
            option?.postalCode.orEmpty(),
            option?.latitude.orEmpty(),
            option?.longitude.orEmpty(),
            option?.note.orEmpty(),
            option?.deliveryTime.orEmpty(),
            option?.status.orEmpty()
        )
    }

    private fun toPromotionCodeDisplay(promotion: PromotionCode?): PromotionCodeDisplay {
        return PromotionCodeDisplay(
            promotion?.isApplied.booleanOrFalse(),
            promotion?.discount.orZero(),
            promotion?.code.orEmpty()
        )
    }

    private fun toTipPaymentDisplay(payment: TipPayment?): TipPaymentDisplay {
        // Uses the same VA, exact-VA and CARD tests as toPaymentDisplay. Tips have no coin flag,
        // and the exact-match flag checks VA alone.
        return TipPaymentDisplay(
            payment?.id.orEmpty(),
            payment?.reference.orEmpty(),
            payment?.cardHolder.orEmpty(),
            payment?.cardNo.orEmpty(),
            payment?.cardBrand.orEmpty(),
            tipPaymentName(payment),
            payment?.method.orEmpty(),
            tipPaymentIcon(payment),
            payment?.method?.contains(PaymentMethod.VA.name).booleanOrFalse(),
            payment?.method == PaymentMethod.VA.name,
            !payment?.method?.contains(PaymentMethod.CARD.name).booleanOrTrue()
        )
    }

    private fun toSpecialDiscountSection(
        amount: MyOrderDetailAmountDisplay,
        delivery: DeliveryOptionDisplay,
        merchant: OrderMerchantDisplay,
        promotion: PromotionCodeDisplay
    ): SpecialDiscountCalculateSection {
        // Only the delivery option here carries the capped fee. The deliveryFee argument and the
        // delivery on the order display keep the uncapped amounts.
        return SpecialDiscountCalculateSection(
            amount.foodPrice,
            amount.discount,
            amount.deliveryFee,
            promotion.discount.orZero(),
            merchant.merchantCostDs,
            toCappedDeliveryOption(amount, delivery),
            amount.totalPrice
        )
    }

    private fun lowerOf(first: Double, second: Double): Double {
        // Returns the smaller value, and on a tie returns first. Because the test is negated, a
        // NaN on either side returns second: lowerOf(NaN, 40.0) gives 40.0, and lowerOf(30.0, NaN)
        // gives NaN. For 30.0 and 40.0 it gives 30.0 in either order.
        return if (!(second >= first)) second else first
    }

    private fun isDelivery(delivery: DeliveryOptionDisplay?): Boolean {
        // An exact, case-sensitive match. An empty or differently cased method counts as not
        // delivery.
        return delivery?.deliveryMethod == "DELIVERY"
    }

    private fun toAmountDisplay(summary: PriceSummary?): MyOrderDetailAmountDisplay {
        // Unlike the other amounts, specialDiscount is passed on as-is and not defaulted to zero.
        val specialDiscount = summary?.specialDiscount
        val deliveryFee = summary?.deliveryFee.orZero()
        val discount = summary?.discount.orZero()
        val foodPrice = summary?.foodPrice.orZero()
        val smallOrderFee = summary?.smallOrderFee.orZero()
        val serviceFee = summary?.serviceFee.orZero()
        val vat = summary?.vat.orZero()
        val totalPrice = summary?.totalPrice.orZero()
        val netPrice = summary?.netPrice.orZero()
        val packagingFee = summary?.packagingFee.orZero()
        return MyOrderDetailAmountDisplay(
            foodPrice,
            deliveryFee,
            discount,
            serviceFee,
            smallOrderFee,
            specialDiscount,
            vat,
            totalPrice,
            netPrice,
            packagingFee
        )
    }

    /**
     * Shared by order payments. tipCardBrandIcon repeats the same mapping for tips, so the two
     * must be changed together.
     */
    private fun cardBrandIcon(payment: OrderPayment?): Int {
        return when (payment?.cardBrand) {
            CardBrand.VISA.name -> R.drawable.ic_visa
            CardBrand.MASTER.name -> R.drawable.ic_mastercard
            CardBrand.JCB.name -> R.drawable.ic_jcb
            else -> R.drawable.ic_credit_card
        }
    }

    private fun tipCardBrandIcon(payment: TipPayment?): Int {
        return when (payment?.cardBrand) {
            CardBrand.VISA.name -> R.drawable.ic_visa
            CardBrand.MASTER.name -> R.drawable.ic_mastercard
            CardBrand.JCB.name -> R.drawable.ic_jcb
            else -> R.drawable.ic_credit_card
        }
    }

    /**
     * Each *_COIN method shows the same label as its base method. Any other method shows the
     * payment's own name when non-empty, otherwise payment_fallback.
     */
    private fun paymentName(payment: OrderPayment?): String {
        return when (payment?.method) {
            PaymentMethod.PAYWISE.name, PaymentMethod.PAYWISE_COIN.name ->
                resource.getString(R.string.payment_paywise)
            PaymentMethod.KBANK.name, PaymentMethod.KBANK_COIN.name ->
                resource.getString(R.string.payment_kbank)
            PaymentMethod.SHPPAY.name, PaymentMethod.SHPPAY_COIN.name ->
                resource.getString(R.string.payment_shppay)
            PaymentMethod.TRUEMONEY.name, PaymentMethod.TRUEMONEY_COIN.name ->
                resource.getString(R.string.payment_truemoney)
            else -> payment?.name?.let { name -> name.isNotEmpty().invokeIf { payment.name } }
                .ifNullGet { resource.getString(R.string.payment_fallback) }
        }
    }

    /**
     * There are no *_COIN cases here, so a coin tip method falls through to its own name or the
     * fallback string.
     */
    private fun tipPaymentName(payment: TipPayment?): String {
        return when (payment?.method) {
            PaymentMethod.PAYWISE.name -> resource.getString(R.string.payment_paywise)
            PaymentMethod.KBANK.name -> resource.getString(R.string.payment_kbank)
            PaymentMethod.SHPPAY.name -> resource.getString(R.string.payment_shppay)
            PaymentMethod.TRUEMONEY.name -> resource.getString(R.string.payment_truemoney)
            else -> payment?.name?.let { name -> name.isNotEmpty().invokeIf { payment.name } }
                .ifNullGet { resource.getString(R.string.payment_fallback) }
        }
    }

    // Two hours (in milliseconds) after the given date
    private fun twoHoursAfter(date: String): Long {
        // 2 h × 3,600,000 ms = 7,200,000 ms, added to the epoch millis of the order date.
        return dateExt.toMillis(date) + 7200000
    }

    private fun toDriverDisplay(driver: Driver?): DriverDisplay {
        return DriverDisplay(
            driver?.name.orEmpty(),
            driver?.phoneNumber.orEmpty(),
            driver?.licensePlate.orEmpty(),
            driver?.imageUrl.orEmpty()
        )
    }

    private fun isRatable(rateStatus: String): Boolean {
        // Both an empty status and NOT_RATABLE block rating. Every other value, unknown ones
        // included, allows it.
        return rateStatus != "NOT_RATABLE" && rateStatus.isNotEmpty()
    }

    private fun toOrderItemDisplays(items: List<MyOrderDetailItem>): List<OrderItemDisplay> {
        return items.map { item ->
            val menuPrice = item.menuPrice.orZero()
            val menuTotalPrice = item.menuTotalPrice.orZero()
            val menuName = item.menuName.orEmpty()
            val menuId = item.menuId.orEmpty()
            val menuNote = item.menuNote.orEmpty()
            val quantity = item.quantity.orZero()
            val sumMenuPrice = item.sumMenuPrice.orZero()
            val itemsTotalPrice = item.itemsTotalPrice.orZero()
            val modifierGroups = toModifierGroupDisplays(item.modifierGroup)
            OrderItemDisplay(
                quantity,
                menuId,
                menuPrice,
                menuName,
                menuNote,
                menuTotalPrice,
                sumMenuPrice,
                itemsTotalPrice,
                modifierGroups
            )
        }
    }

    /**
     * Any unlisted method, null included, shows ic_paywise. Card methods show the brand icon, and
     * an unknown brand shows ic_credit_card.
     */
    private fun paymentIcon(payment: OrderPayment?): Int {
        return when (payment?.method) {
            PaymentMethod.CARD.name, PaymentMethod.CARD_VA.name, PaymentMethod.CARD_COIN.name ->
                cardBrandIcon(payment)
            PaymentMethod.PAYWISE.name, PaymentMethod.PAYWISE_VA.name, PaymentMethod.PAYWISE_COIN.name ->
                R.drawable.ic_paywise
            PaymentMethod.KBANK.name, PaymentMethod.KBANK_COIN.name -> R.drawable.ic_kbank
            PaymentMethod.SHPPAY.name, PaymentMethod.SHPPAY_COIN.name -> R.drawable.ic_shppay
            PaymentMethod.TRUEMONEY.name, PaymentMethod.TRUEMONEY_COIN.name -> R.drawable.ic_truemoney
            else -> R.drawable.ic_paywise
        }
    }

    /**
     * CARD_COIN and the other coin methods are not listed, so for a tip they show the default
     * ic_paywise icon.
     */
    private fun tipPaymentIcon(payment: TipPayment?): Int {
        return when (payment?.method) {
            PaymentMethod.CARD.name, PaymentMethod.CARD_VA.name -> tipCardBrandIcon(payment)
            PaymentMethod.PAYWISE.name, PaymentMethod.PAYWISE_VA.name -> R.drawable.ic_paywise
            PaymentMethod.KBANK.name -> R.drawable.ic_kbank
            PaymentMethod.SHPPAY.name -> R.drawable.ic_shppay
            PaymentMethod.TRUEMONEY.name -> R.drawable.ic_truemoney
            else -> R.drawable.ic_paywise
        }
    }

    /**
     * Both a null group list and a null subItems list map to empty lists rather than null.
     */
    private fun toModifierGroupDisplays(groups: List<ModifierGroup>?): List<ModifierGroupDisplay> {
        return groups?.map { group ->
            ModifierGroupDisplay(
                group.groupId.orEmpty(),
                group.groupName.orEmpty(),
                group.groupTotalPrice.orZero(),
                toModifierGroupItemDisplays(group.subItems ?: emptyList())
            )
        } ?: emptyList()
    }

    private fun toModifierGroupItemDisplays(items: List<ModifierGroupItem>): List<ModifierGroupItemDisplay> {
        return items.map { item ->
            ModifierGroupItemDisplay(
                item.itemId.orEmpty(),
                item.itemName.orEmpty(),
                item.price.orZero(),
                item.quantity.orZero(),
                item.sumItemPrice.orZero(),
                item.sumItemPriceOfMenu.orZero()
            )
        }
    }

    private fun toMerchantDisplay(cost: MerchantOrderCost?): OrderMerchantDisplay {
        return OrderMerchantDisplay(
            cost?.merchantCostDd.orZero(),
            cost?.merchantCostDs.orZero(),
            cost?.logisticDiscountAmt.orZero(),
            cost?.ddDiscount.orZero(),
            cost?.specialDiscount.orZero(),
            cost?.dsDiscount.orZero(),
            cost?.deliveryDiscount.orZero(),
            cost?.totalDiscount.orZero()
        )
    }

    private fun formatOrderDate(date: String, language: String): String {
        // Only an exact match on EN gives English. Any other language string, empty included, is
        // formatted in Thai.
        return if (language == Language.EN.name) dateExt.formatDateEnglish(date) else dateExt.formatDateThai(date)
    }

    private fun addToDate(date: String, amount: Int): Date {
        return dateExt.parseAddDate(date, amount)
    }

    private fun toPaymentDisplay(payment: OrderPayment?): PaymentDisplay {
        val id = payment?.id.orEmpty()
        val cardNo = payment?.cardNo.orEmpty()
        val cardHolder = payment?.cardHolder.orEmpty()
        val cardBrand = payment?.cardBrand.orEmpty()
        val reference = payment?.reference.orEmpty()
        val name = paymentName(payment)
        val method = payment?.method.orEmpty()
        val icon = paymentIcon(payment)
        // A substring test, so CARD_VA and PAYWISE_VA count here as well as plain VA.
        val containsVa = payment?.method?.contains(PaymentMethod.VA.name).booleanOrFalse()
        // Exact matches only, so combined methods such as CARD_VA or KBANK_COIN give false.
        val isVaOrCoin = payment?.method == PaymentMethod.VA.name || payment?.method == PaymentMethod.COIN.name
        // Also a substring test, so CARD_VA and CARD_COIN are treated as card like CARD.
        val isNotCard = !payment?.method?.contains(PaymentMethod.CARD.name).booleanOrTrue()
        // Coin methods are listed by name rather than matched by substring. A new *_COIN method
        // needs adding here as well as in paymentName and paymentIcon.
        val isCoin = listOf(
            PaymentMethod.COIN.name,
            PaymentMethod.CARD_COIN.name,
            PaymentMethod.PAYWISE_COIN.name,
            PaymentMethod.KBANK_COIN.name,
            PaymentMethod.SHPPAY_COIN.name,
            PaymentMethod.TRUEMONEY_COIN.name
        ).contains(payment?.method).booleanOrFalse()
        return PaymentDisplay(
            id,
            reference,
            cardHolder,
            cardNo,
            cardBrand,
            name,
            method,
            icon,
            containsVa,
            isVaOrCoin,
            isNotCard,
            isCoin
        )
    }

    companion object
}
