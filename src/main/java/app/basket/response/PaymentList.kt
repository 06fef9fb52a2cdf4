/*
 * Wrapper around an optional PaymentItem. Equality and hashing go purely by that item, and a null
 * item hashes to 0.
 */
package app.basket.response

class PaymentList(
    var paymentList: PaymentItem? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentList) return false

        if (paymentList != other.paymentList) return false

        return true
    }

    override fun hashCode(): Int {
        return paymentList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PaymentList(" +
                "paymentList=$paymentList)"
    }

}
