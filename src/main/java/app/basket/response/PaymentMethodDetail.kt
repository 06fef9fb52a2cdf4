/*
 * Mutable model of one saved payment method, with its id, sort position, type, card details,
 * default flag, nickname, bank and status. Each field is nullable. All but defaultMethodFlag
 * default to a non-null value ("" or 0), so a default-constructed instance differs from one built
 * with explicit nulls.
 */
package app.basket.response

class PaymentMethodDetail(
    var paymentMethodId: String? = "",
    var sortSequence: Int? = 0,
    var paymentType: String? = "",
    var cardRef: String? = "",
    var cardMask: String? = "",
    var cardType: String? = "",
    var defaultMethodFlag: Boolean? = null,
    var nickname: String? = "",
    var cardBank: String? = "",
    var paymentStatus: String? = "",
) {
    /**
     * Compares all ten fields by value. A null field and an "" field are unequal, so instances
     * built with defaults and instances filled with nulls never match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodDetail) return false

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

        return true
    }

    /**
     * Folds the ten fields in declaration order with multiplier 31, a null counting as 0. "", 0
     * and a null default all hash to 0, so a default-constructed instance hashes to 0, the same as
     * an all-null one, even though equals tells them apart.
     */
    override fun hashCode(): Int {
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
        return result
    }

    /**
     * Prints every field in declaration order, the card fields included.
     */
    override fun toString(): String {
        return "PaymentMethodDetail(" +
                "paymentMethodId=$paymentMethodId, " +
                "sortSequence=$sortSequence, " +
                "paymentType=$paymentType, " +
                "cardRef=$cardRef, " +
                "cardMask=$cardMask, " +
                "cardType=$cardType, " +
                "defaultMethodFlag=$defaultMethodFlag, " +
                "nickname=$nickname, " +
                "cardBank=$cardBank, " +
                "paymentStatus=$paymentStatus)"
    }

}
