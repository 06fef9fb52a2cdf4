/*
 * Holds a card reference, authorize path and payment token, each nullable and defaulting to empty.
 */
package app.payment6

data class PaymentTokenAuthorize(
    var cardRef: String? = "",
    var authorizePath: String? = "",
    var paymentToken: String? = ""
)
