/*
 * Plain model of the payment choices, holding optional lists of mobile banking and e-wallet
 * options and an optional card summary. Equality and hashing go by value over all three fields, so
 * a null list and an empty list count as different.
 */
package app.basket.response

class PaymentItem(
    var mobileBanking: List<MobileBanking>? = null,
    var eWallet: List<EWallet>? = null,
    var card: CardSummary? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentItem) return false

        if (mobileBanking != other.mobileBanking) return false
        if (eWallet != other.eWallet) return false
        if (card != other.card) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an instance with all fields null hashes to 0.
        var result = mobileBanking?.hashCode() ?: 0
        result = 31 * result + (eWallet?.hashCode() ?: 0)
        result = 31 * result + (card?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentItem(" +
                "mobileBanking=$mobileBanking, " +
                "eWallet=$eWallet, " +
                "card=$card)"
    }
}
