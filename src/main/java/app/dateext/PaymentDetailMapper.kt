/*
 * Turns a food order detail into the one OrderDetailDisplay the detail screen binds, replacing
 * each null field with an empty string, zero or false. map is the only public entry: it builds the
 * amount, promotion and merchant displays first, then passes each nested part to a private
 * converter. Payment fields go through toPaymentDisplay, which picks a name and an icon by
 * matching the method string against PaymentMethod enum names. Card payments pick a brand icon the
 * same way from CardBrand names. Dates are formatted by the injected DateFormatter, and localized
 * text comes from the injected Resources.
 */
package app.dateext

import android.content.res.Resources
import app.basket2.SpecialDiscountCalculateSection
import app.common.enums.CardBrand
import app.common.enums.Language
import app.common.enums.PaymentMethod
import app.content2.CardContent
import app.mapping.MapValueReader
import app.model4.FourStringHolder
import app.order.merchant.MerchantOrderCost
import app.order.merchant.ModifierGroup
import app.order.merchant.ModifierGroupItem
import app.order.merchant.MyOrderDetail
import app.order.merchant.MyOrderDetailItem
import app.order.merchant.PriceSummary
import app.orderdisplay.ModifierGroupDisplay
import app.orderdisplay.ModifierGroupItemDisplay
import app.orderdisplay.MyOrderDetailAmountDisplay
import app.orderdisplay.MyOrderMerchantDisplay
import app.orderdisplay.OrderDetailDisplay
import app.orderdisplay.OrderItemDisplay
import app.payment.model.TipPaymentDisplay
import app.payment2.PaymentDisplay
import app.promotion2.PromotionCode
import app.promotion3.PromotionCodeDisplay
import app.rating.model.RateOrderDisplay
import app.util2.invokeIf
import app.util2.orZero
import app.util3.DateFormatter
import app.util3.booleanOrFalse
import app.util3.booleanOrTrue
import app.util3.ifNullGet
import driver.model.DriverDisplay
import model.contact.ContactDetails
import th.`in`.robinhood.R
import javax.inject.Inject

/**
 * Besides what MapValueReader supplies, the mapper keeps only the two injected collaborators, and
 * map reads no field other than them.
 */
class PaymentDetailMapper @Inject constructor(
    private val dateExt: DateFormatter,
    private val resource: Resources
) : MapValueReader() {

    /**
     * Maps the food order detail (app.order.merchant.MyOrderDetail, whose fields carry the
     * response's parts under other names: see app.landing.mapper.OrderMapper.toDomain) to the
     * detail screen's display, the way HistoryDetailMapper maps a mart order.
     */
    fun map(model: MyOrderDetail, language: String): OrderDetailDisplay {
        // Amount, promotion and merchant are each built once. Each fills its own slot and is also
        // reused by SpecialDiscountCalculateSection below, so both places show the same numbers.
        val amount = toAmountDisplay(model.priceSummary)
        val promotion = toPromotionCodeDisplay(model.timeSlot)
        val merchant = toMerchantDisplay(model.orderInfo)
        // A missing note becomes an empty string, which isRatable treats as not ratable.
        val ratableType = model.note.orEmpty()
        // A missing itemQuantity becomes 0. That 0 is stored as the timeout and is also the hour
        // count handed to dateExt.addHours.
        val ratableTimeout = model.itemQuantity.orZero()
        // This one string, empty when the date is missing, feeds formatOrderDate, addHours and
        // twoHoursAfter, so all three derive from the same value.
        val orderDate = model.orderDate.orEmpty()
        // Arguments are positional and must follow OrderDetailDisplay's constructor order.
        // RateOrderDisplay's third argument and the section's fourth argument (0.0) are fixed
        // here.
        return OrderDetailDisplay(
            toDriverDisplay(model.shop),
            model.orderNumber.orEmpty(),
            model.contact?.addressNote.orEmpty(),
            model.contact?.phoneNumber.orEmpty(),
            RateOrderDisplay(model.courier?.flag.booleanOrFalse(), model.courier?.amount.orZero(), false, model.courier?.label.orEmpty()),
            toPaymentDisplay(model.promotion),
            promotion,
            amount,
            merchant,
            toOrderItemDisplays(model.menuItems ?: emptyList()),
            formatOrderDate(orderDate, language),
            model.orderStatus.orEmpty(),
            model.currentState.orEmpty(),
            model.currentStatus.orEmpty(),
            model.contact?.recipientName.orEmpty(),
            model.orderInfo?.logisticDiscountAmt.orZero(),
            SpecialDiscountCalculateSection(
                amount.net, amount.deliveryPriceTotal, amount.delivery, 0.0,
                merchant.specialDiscount, promotion, amount.total
            ),
            ratableType,
            ratableTimeout,
            dateExt.addHours(orderDate, ratableTimeout),
            isRatable(ratableType),
            toTipPaymentDisplay(model.statusHistory),
            twoHoursAfter(orderDate),
            model.cancelable.booleanOrFalse(),
            model.refundable.booleanOrFalse(),
            model.paymentMethod.orEmpty()
        )
    }

    /**
     * For a null promotion the id becomes 0, the discount becomes zero and the texts become empty.
     * maximumDiscount and discountType stay null. The five trailing empty strings fill the
     * display's last slots.
     */
    private fun toPromotionCodeDisplay(promotion: PromotionCode?): PromotionCodeDisplay =
        PromotionCodeDisplay(
            promotion?.promotionId ?: 0, promotion?.promotionName.orEmpty(), promotion?.discount.orZero(),
            promotion?.maximumDiscount, promotion?.discountType, promotion?.discountFor.orEmpty(),
            promotion?.shortDescription.orEmpty(), promotion?.iconUrl.orEmpty(), promotion?.promotionCode.orEmpty(),
            promotion?.promotionType.orEmpty(), promotion?.voucherCode.orEmpty(), promotion?.promotionLink.orEmpty(),
            "", "", "", "", ""
        )

    /** The tip's payment card arrives as a content card's seven texts, in the payment's order. */
    private fun toTipPaymentDisplay(payment: CardContent?): TipPaymentDisplay =
        TipPaymentDisplay(
            payment?.title.orEmpty(), payment?.imageUrl.orEmpty(), payment?.body.orEmpty(),
            payment?.label.orEmpty(), payment?.category.orEmpty(), payment?.subtitle.orEmpty(),
            payment?.actionUrl.orEmpty(), R.drawable.ic_credit_card,
            payment?.actionUrl?.contains(PaymentMethod.VA.name).booleanOrFalse(),
            payment?.actionUrl == PaymentMethod.VA.name,
            !payment?.actionUrl?.contains(PaymentMethod.CARD.name).booleanOrTrue()
        )

    /** PriceSummary holds the response's amount under other names (OrderMapper.mapPricing). */
    private fun toAmountDisplay(summary: PriceSummary?): MyOrderDetailAmountDisplay =
        MyOrderDetailAmountDisplay(
            summary?.basePrice.orZero(),
            summary?.discount.orZero(),
            summary?.tax.orZero(),
            summary?.deliveryFee.orZero(),
            summary?.serviceFee.orZero(),
            summary?.tip,
            summary?.totalPrice,
            summary?.subtotal,
            summary?.finalPrice.orZero(),
            summary?.grandTotal.orZero()
        )

    /**
     * Compares the city field with CardBrand names. For example, "MASTER" gives ic_mastercard,
     * while a null payment or any unlisted brand gives the generic credit card icon.
     */
    private fun cardBrandIcon(payment: ContactDetails?): Int {
        return when (payment?.city) {
            CardBrand.VISA.name -> R.drawable.ic_visa
            CardBrand.MASTER.name -> R.drawable.ic_mastercard
            CardBrand.JCB.name -> R.drawable.ic_jcb
            else -> R.drawable.ic_credit_card
        }
    }

    /**
     * Switches on the country field. The four wallet methods and their _COIN variants get a
     * localized name. Any other method, PAYWISE_VA included, uses the zip text when it is
     * non-empty and otherwise the payment_fallback string.
     */
    private fun paymentName(payment: ContactDetails?): String {
        return when (payment?.country) {
            PaymentMethod.PAYWISE.name, PaymentMethod.PAYWISE_COIN.name ->
                resource.getString(R.string.payment_paywise)
            PaymentMethod.KBANK.name, PaymentMethod.KBANK_COIN.name ->
                resource.getString(R.string.payment_kbank)
            PaymentMethod.SHPPAY.name, PaymentMethod.SHPPAY_COIN.name ->
                resource.getString(R.string.payment_shppay)
            PaymentMethod.TRUEMONEY.name, PaymentMethod.TRUEMONEY_COIN.name ->
                resource.getString(R.string.payment_truemoney)
            else -> payment?.zip?.let { name -> name.isNotEmpty().invokeIf { name } }
                .ifNullGet { resource.getString(R.string.payment_fallback) }
        }
    }

    // Two hours (in milliseconds) after the given date
    private fun twoHoursAfter(date: String): Long {
        // The offset is added to whatever parseToMillis returns. This includes the empty date that
        // map passes when orderDate is null.
        return dateExt.parseToMillis(date) + 7200000
    }

    /** FourStringHolder holds the driver's id, name, image and phone (OrderMapper.mapSummary). */
    private fun toDriverDisplay(driver: FourStringHolder?): DriverDisplay {
        // A null holder yields a DriverDisplay made of four empty strings.
        return DriverDisplay(
            driver?.first.orEmpty(),
            driver?.second.orEmpty(),
            driver?.third.orEmpty(),
            driver?.fourth.orEmpty()
        )
    }

    private fun isRatable(rateStatus: String): Boolean {
        // Both the literal NOT_RATABLE and an empty status count as not ratable. For example,
        // "RATABLE" gives true and "" gives false.
        return rateStatus != "NOT_RATABLE" && rateStatus.isNotEmpty()
    }

    private fun toOrderItemDisplays(items: List<MyOrderDetailItem>): List<OrderItemDisplay> {
        // Keeps the menu order. Each item's nulls become zero or empty, and its modifier groups go
        // through toModifierGroupDisplays.
        return items.map { item ->
            OrderItemDisplay(
                item.quantity.orZero(),
                item.menuName.orEmpty(),
                item.menuTotalPrice.orZero(),
                item.menuNote.orEmpty(),
                item.menuId.orEmpty(),
                item.menuPrice.orZero(),
                item.sumMenuPrice.orZero(),
                item.itemsTotalPrice.orZero(),
                toModifierGroupDisplays(item.modifierGroup)
            )
        }
    }

    /**
     * Card methods defer to cardBrandIcon, so "CARD_COIN" with city "JCB" gives ic_jcb. Any
     * unlisted or null method falls back to the Paywise icon rather than a generic one.
     */
    private fun paymentIcon(payment: ContactDetails?): Int {
        return when (payment?.country) {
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

    private fun toModifierGroupDisplays(groups: List<ModifierGroup>?): List<ModifierGroupDisplay> {
        // A null group list becomes an empty list, and null subItems become empty too, so every
        // display carries non-null lists.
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
        // Produces one display per modifier item in the same order, with nulls replaced by empty
        // strings or zero.
        return items.map { item ->
            ModifierGroupItemDisplay(
                item.id.orEmpty(),
                item.name.orEmpty(),
                item.price.orZero(),
                item.quantity.orZero(),
                item.sumItemPrice.orZero(),
                item.sumItemPriceOfMenu.orZero()
            )
        }
    }

    /** MerchantOrderCost's eight amounts in the display's order. */
    private fun toMerchantDisplay(cost: MerchantOrderCost?): MyOrderMerchantDisplay {
        // A null cost gives eight zeros. specialDiscount also reaches
        // SpecialDiscountCalculateSection through map.
        return MyOrderMerchantDisplay(
            cost?.merchantCostMDR.orZero(),
            cost?.merchantCostLS.orZero(),
            cost?.logisticDiscountAmt.orZero(),
            cost?.merchantCostDD.orZero(),
            cost?.merchantCostDS.orZero(),
            cost?.ddDiscount.orZero(),
            cost?.dsDiscount.orZero(),
            cost?.specialDiscount.orZero()
        )
    }

    private fun formatOrderDate(date: String, language: String): String {
        // Only the exact string "EN" gets formatDateTimeByType. Every other value, including "en"
        // or an empty language, gets the Buddhist-era format.
        return if (language == Language.EN.name) dateExt.formatDateTimeByType(date) else dateExt.formatBuddhistDateTime(date)
    }

    /** The payment's parts stand in ContactDetails under other names (OrderMapper.mapContact). */
    private fun toPaymentDisplay(payment: ContactDetails?): PaymentDisplay {
        // A null payment or country leaves method empty. The flags then come out as containsVa
        // false, isVaOrCoin false, isNotCard true and isCoin false.
        val method = payment?.country.orEmpty()
        // containsVa uses substring matching while isVaOrCoin uses exact equality. For example,
        // "CARD_VA" gives containsVa true, isVaOrCoin false, isNotCard false and isCoin false.
        // "COIN" gives isVaOrCoin, isNotCard and isCoin all true.
        val containsVa = method.contains(PaymentMethod.VA.name)
        val isVaOrCoin = method == PaymentMethod.VA.name || method == PaymentMethod.COIN.name
        val isNotCard = !method.contains(PaymentMethod.CARD.name)
        val isCoin = listOf(
            PaymentMethod.COIN.name,
            PaymentMethod.CARD_COIN.name,
            PaymentMethod.PAYWISE_COIN.name,
            PaymentMethod.KBANK_COIN.name,
            PaymentMethod.SHPPAY_COIN.name,
            PaymentMethod.TRUEMONEY_COIN.name
        ).contains(method)
        // paymentName and paymentIcon receive the same payment and both switch on its country
        // field. The name and icon therefore always follow the method string passed in the next
        // slot.
        return PaymentDisplay(
            payment?.title.orEmpty(),
            payment?.subtitle.orEmpty(),
            payment?.phone.orEmpty(),
            payment?.address.orEmpty(),
            payment?.city.orEmpty(),
            paymentName(payment),
            method,
            paymentIcon(payment),
            containsVa,
            isVaOrCoin,
            isNotCard,
            isCoin
        )
    }

    companion object
}
