/*
 * Holds one card's values as mutable, nullable properties and gives them value semantics. equals
 * and hashCode cover the same eleven properties, so instances with equal values compare equal and
 * hash alike, which list equality in CardSummary relies on.
 */
package app.basket.response

/**
 * For holding each card's details from the card list response.
 */
class CardDetail(var paymentMethodId: String? = null,
                 var sortSequence: Int? = null,
                 var paymentType: String? = null,
                 var cardRef: String? = null,
                 var cardMask: String? = null,
                 var cardType: String? = null,
                 var defaultMethodFlag: Boolean? = null,
                 var nickname: String? = null,
                 var cardBank: String? = null,
                 var paymentStatus: String? = null,
                 var firstNDigitsCardNo: String? = null) {

    /**
     * Lists every property in constructor order, and a null property prints as the text null.
     */
    override fun toString(): String {
        return "CardDetail(paymentMethodId=$paymentMethodId, sortSequence=$sortSequence, paymentType=$paymentType, cardRef=$cardRef, cardMask=$cardMask, cardType=$cardType, defaultMethodFlag=$defaultMethodFlag, nickname=$nickname, cardBank=$cardBank, paymentStatus=$paymentStatus, firstNDigitsCardNo=$firstNDigitsCardNo)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects every other type, including CardDetailDisplay, which does not extend this class.
        if (other !is CardDetail) return false

        // Each comparison uses ==, which is null-safe equals for nullable values, so two nulls
        // count as equal.
        if (paymentMethodId != other.paymentMethodId) return false
        if (sortSequence != other.sortSequence) return false
        if (paymentType != other.paymentType) return false
        if (cardRef != other.cardRef) return false
        if (cardMask != other.cardMask) return false
        if (cardType != other.cardType) return false
        if (defaultMethodFlag != other.defaultMethodFlag) return false
        if (nickname != other.nickname) return false
        if (cardBank != other.cardBank) return false
        if (paymentStatus != other.paymentStatus) return false
        if (firstNDigitsCardNo != other.firstNDigitsCardNo) return false

        return true
    }

    override fun hashCode(): Int {
        // A null property adds 0. For example, an instance with every property null hashes to 0.
        // One with only sortSequence = 1 reaches 1 after the next line, then is multiplied by 31
        // nine more times, and the Int result wraps on overflow.
        var result = paymentMethodId?.hashCode() ?: 0
        result = 31 * result + (sortSequence?.hashCode() ?: 0)
        result = 31 * result + (paymentType?.hashCode() ?: 0)
        result = 31 * result + (cardRef?.hashCode() ?: 0)
        result = 31 * result + (cardMask?.hashCode() ?: 0)
        result = 31 * result + (cardType?.hashCode() ?: 0)
        result = 31 * result + (defaultMethodFlag?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (cardBank?.hashCode() ?: 0)
        result = 31 * result + (paymentStatus?.hashCode() ?: 0)
        result = 31 * result + (firstNDigitsCardNo?.hashCode() ?: 0)
        return result
    }


}
