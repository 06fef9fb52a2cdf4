/*
 * Builds tipping objects from plain values and keeps no state. createOrder copies its fifteen
 * arguments, in the same order, into a TipPaymentProcessDisplay. createTipOrder turns a chosen
 * payment method, the order details and a tip amount string into a PostTippingConfirmRequest.
 */
package tipping

import app.rating.TipPaymentProcessDisplay
import app.tipping2.PostTippingConfirmRequest
import javax.inject.Inject
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay

class TipOrderFactory @Inject constructor(){

    /**
     * Arguments are passed by position, so their order must match the display's constructor.
     */
    fun createOrder(
        orderId: String,
        riderId: String,
        tipAmount: Int,
        riderImage: String,
        riderName: String,
        shopName: String,
        service: String,
        entryPoint: String,
        canRateMerchant: String,
        shopId: String,
        paymentType: String,
        authorizedUrl: String,
        cardType: String,
        tipId: String,
        nickName: String
    ) = TipPaymentProcessDisplay(
        orderId,
        riderId,
        tipAmount,
        riderImage,
        riderName,
        shopName,
        service,
        entryPoint,
        canRateMerchant,
        shopId,
        paymentType,
        authorizedUrl,
        cardType,
        tipId,
        nickName
    )

    fun createTipOrder(
        paymentMethod: DefaultPaymentDisplay?,
        orderId: String,
        riderId: String,
        tipAmount: String,
        serviceType: String,
        shopName: String,
        paymentType: String
    ): PostTippingConfirmRequest {
        // A null payment method or id gives an empty token, and a null name likewise becomes
        // empty.
        val paymentToken = paymentMethod?.paymentMethodId.orEmpty()
        // tipAmount is parsed with toInt, so "20" gives 20 but "20.5" or an empty string throws
        // NumberFormatException. The fourth argument is always the fixed string "100".
        return PostTippingConfirmRequest(
            orderId,
            riderId,
            tipAmount.toInt(),
            "100",
            paymentMethod?.name.orEmpty(),
            paymentType,
            paymentToken,
            serviceType,
            shopName
        )
    }
}
