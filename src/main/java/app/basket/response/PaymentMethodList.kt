/*
 * Mutable holder of card counts and a payment list that starts empty.
 */
package app.basket.response

data class PaymentMethodList(
        var cardCurrent: Int? = null,
        var cardMaximum: Int? = null,
        var paymentList: List<PaymentMethodDetail> = listOf()
)
