/*
 * Builds the request that validates a promotion code, from the chosen promotion, the basket, the
 * default payment display and the device id. It also turns a validation result into its display
 * form. When both basket and promotion are present, the request copies their ids and codes. The
 * order amount either comes straight from the basket or is summed from its line items, depending
 * on the application key. If either one is null, the request is filled with empty strings and
 * zeros instead.
 */
package payment.mapper2

import app.basket2.BasketOrder
import app.promotion2.PromotionCodeValidation
import app.promotion3.PromotionCodeDisplay
import app.promotion3.PromotionCodeValidationDisplay
import app.util3.orZero
import javax.inject.Inject
import promotion5.PromotionCodeValidationRequest
import th.co.selrira.common.mapper.MapValueReader
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay

class PaymentRequestMapper @Inject constructor() : MapValueReader() {

    /**
     * Sums quantity * (base price + all modifier item prices) over the basket's line items, and a
     * null basket or null list gives 0.0. Example: quantity 2, price 50, and two modifier groups
     * holding items priced 10 and 5, gives 2 * (50 + 15) = 130.
     */
    private fun calculateTotalAmount(basket: BasketOrder?) = basket?.listOrderMenuDisplay.orEmpty()
        .sumByDouble({ displayItem ->
            val itemQuantity = displayItem.quantity
            val basePrice = displayItem.price.orZero()
            val modifiersTotal = displayItem.menuModifiers.map { list -> list.items }
                .sumByDouble({ items -> items.sumByDouble { it.price } })
            (itemQuantity * (basePrice + modifiersTotal))
        })

    /**
     * Only isValid is carried over into the display model.
     */
    fun toResult(data: PromotionCodeValidation): PromotionCodeValidationDisplay {
        return PromotionCodeValidationDisplay(isValid = data.isValid)
    }

    fun buildPaymentRequest(
        applicationKey: String,
        promotion: PromotionCodeDisplay?,
        basket: BasketOrder?,
        display: DefaultPaymentDisplay?,
        deviceId: String
    ): PromotionCodeValidationRequest =
        if (basket != null && promotion != null) {
            val promotionId = promotion.promotionId
            val voucherCode = promotion.voucherCode
            val promotionCode = promotion.promotionCode
            val merchantId = basket.merchantId
            // Only an exact, case-sensitive "MART" key takes the basket's stored orderAmount.
            // Every other key recomputes the amount from the line items through
            // calculateTotalAmount.
            val orderAmount = if (applicationKey == "MART") {
                basket.orderAmount.toDouble()
            } else {
                calculateTotalAmount(basket)
            }
            val orderDeliveryAmount = basket.deliveryAmount
            // When display is null, paymentMethod and both card-number fields become null here,
            // unlike the empty strings in the fallback branch.
            val paymentType = display?.paymentChannel
            // paymentId and cardNo both read firstNDigitsCardNo, so firstSixDigitsCardNo and
            // specificCardNo always hold the same value.
            val paymentId = display?.firstNDigitsCardNo
            val cardNo = display?.firstNDigitsCardNo
            // An empty card type is turned into null, so the request never carries "" for cardType
            // from this branch.
            val cardType = display?.cardType?.takeIf(
                predicate = { cardtype -> cardtype.length > 0 }
            )
            PromotionCodeValidationRequest(
                applicationKey = applicationKey,
                promotionId = promotionId,
                promotionCode = promotionCode,
                voucherCode = voucherCode,
                merchantId = merchantId,
                orderAmount = orderAmount,
                deliveryAmount = orderDeliveryAmount,
                paymentMethod = paymentType,
                firstSixDigitsCardNo = paymentId,
                specificCardNo = cardNo,
                cardType = cardType,
                deviceId = deviceId
            )
        } else {
            // Reached when basket or promotion is null. Every string is empty and every number is
            // zero, including applicationKey and deviceId, even though the caller passed values
            // for them.
            PromotionCodeValidationRequest(
                applicationKey = String(),
                promotionId = 0,
                promotionCode = String(),
                voucherCode = String(),
                merchantId = 0L,
                orderAmount = 0.0,
                deliveryAmount = 0.0,
                paymentMethod = String(),
                firstSixDigitsCardNo = String(),
                specificCardNo = String(),
                cardType = String(),
                deviceId = String()
            )
        }

    companion object {

    }
}
