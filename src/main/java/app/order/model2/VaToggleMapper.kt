/*
 * Converts a nullable order-calculation DTO and a nullable payment request into an OrderCalculate.
 * The DTO's plain fields are copied as they stand, and the nested toggle-on, toggle-off and
 * small-order-fee objects are built by private helpers. The mapper holds no state, so one injected
 * instance can serve any number of calls.
 */
package app.order.model2

import app.basket3.SmallOrderFee
import app.basket3.SmallOrderFeeEntity
import app.entity3.PaymentRequest2
import javax.inject.Inject

class VaToggleMapper @Inject constructor() {
    /**
     * Either argument may be null. Missing DTO values stay null, but the three payment-request
     * error texts fall back to an empty string, so a null paymentRequest gives "" for header,
     * message and code.
     */
    fun toToggleDisplay(orderCalculateDto: OrderCalculateDto?, paymentRequest: PaymentRequest2?): OrderCalculate {
        val orderCalculate = OrderCalculate(
            orderCalculateDto?.orderAmount,
            orderCalculateDto?.ddDiscount,
            orderCalculateDto?.ddDiscountExcludeVat,
            orderCalculateDto?.dsDiscount,
            orderCalculateDto?.merchantCostDD,
            orderCalculateDto?.merchantCostDS,
            orderCalculateDto?.price,
            orderCalculateDto?.deliveryPriceTotal,
            orderCalculateDto?.estimatePrice,
            orderCalculateDto?.merchantSubsidy,
            orderCalculateDto?.discountAmount,
            orderCalculateDto?.specialDiscount,
            orderCalculateDto?.totalAmount,
            orderCalculateDto?.discountFor,
            orderCalculateDto?.subsidizedPriceConfig,
            orderCalculateDto?.priceMode,
            orderCalculateDto?.vaBalance,
            orderCalculateDto?.vaCurrency,
            toToggleOn(orderCalculateDto?.vaToggleOn),
            toToggleOff(orderCalculateDto?.vaToggleOff),
            paymentRequest?.errorHeader ?: "",
            paymentRequest?.errorMessage ?: "",
            paymentRequest?.errorCode ?: "",
            toVaAccount(orderCalculateDto?.smallOrderFee)
        )
        return orderCalculate
    }

    /**
     * Like toToggleOff and toVaAccount, this always returns a new object and never null; a null
     * entity gives VaToggleOn(vaAmount = null, paymentAmount = null).
     */
    private fun toToggleOn(vaToggleOnEntity: VaToggleOnEntity?): VaToggleOn {
        return VaToggleOn(
            vaAmount = vaToggleOnEntity?.vaAmount,
            paymentAmount = vaToggleOnEntity?.paymentAmount
        )
    }

    private fun toToggleOff(vaToggleOffEntity: VaToggleOffEntity?): VaToggleOff {
        return VaToggleOff(
            paymentAmount = vaToggleOffEntity?.paymentAmount
        )
    }

    private fun toVaAccount(smallOrderFeeEntity: SmallOrderFeeEntity?): SmallOrderFee {
        return SmallOrderFee(
            feeAmount = smallOrderFeeEntity?.feeAmount,
            maxRangePrice = smallOrderFeeEntity?.maxRangePrice,
            priceDifference = smallOrderFeeEntity?.priceDifference
        )
    }
}
