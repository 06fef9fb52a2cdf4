/*
 * Mutable holder for a transaction's payment method, with every field an optional string that can
 * be reassigned after construction. equals and hashCode compare and combine all seven fields in
 * declaration order, so changing any field changes both results.
 */
package app.transaction.domain

class TransactionDetailPayment(
    var methodId: String? = null,
    var type: String? = null,
    var cardRef: String? = null,
    var cardMask: String? = null,
    var cardType: String? = null,
    var nickName: String? = null,
    var channel: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionDetailPayment) return false

        if (methodId != other.methodId) return false
        if (type != other.type) return false
        if (cardRef != other.cardRef) return false
        if (cardMask != other.cardMask) return false
        if (cardType != other.cardType) return false
        if (nickName != other.nickName) return false
        if (channel != other.channel) return false

        return true
    }

    /**
     * Folds the seven fields in order with the 31 multiplier; with every field null, each step
     * adds 0 and the result is 0.
     */
    override fun hashCode(): Int {
        var result = methodId?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (cardRef?.hashCode() ?: 0)
        result = 31 * result + (cardMask?.hashCode() ?: 0)
        result = 31 * result + (cardType?.hashCode() ?: 0)
        result = 31 * result + (nickName?.hashCode() ?: 0)
        result = 31 * result + (channel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransactionDetailPayment(methodId=$methodId, type=$type, cardRef=$cardRef, cardMask=$cardMask, cardType=$cardType, nickName=$nickName, channel=$channel)"
    }

}
