/*
 * Groups six non-null strings describing one payment method, with no parcel or JSON mapping.
 */
package app.rating

data class TipPaymentInfo(
    val paymentMethodId: String,
    val paymentType: String,
    val cardMask: String,
    val cardType: String,
    val cardRef: String,
    val nickname: String
)
