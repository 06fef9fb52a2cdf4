/*
 * Value holder for six nullable strings from a tip confirmation: identifiers and an authorize URL
 * alongside an error header, message and code. All six fields take part in equality, hashing and
 * toString. None of them is required, so callers must handle any of them being null.
 */
package app.rating

/**
 * This is a plain holder and, unlike the display models, is not Parcelable.
 */
class TippingConfirm(
    val tipId: String?,
    val authorizeUrl: String?,
    val transactionId: String?,
    val errorHeader: String?,
    val errorMessage: String?,
    val errorCode: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        other as? TippingConfirm ?: return false
        if (tipId != other.tipId) return false
        if (authorizeUrl != other.authorizeUrl) return false
        if (transactionId != other.transactionId) return false
        if (errorHeader != other.errorHeader) return false
        if (errorMessage != other.errorMessage) return false
        if (errorCode != other.errorCode) return false
        return true
    }

    /**
     * A 31-multiplier fold over the six fields in declaration order, a null field counting as 0.
     * It uses the same fields that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = tipId?.hashCode() ?: 0
        result = 31 * result + (authorizeUrl?.hashCode() ?: 0)
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        result = 31 * result + (errorHeader?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TippingConfirm(tipId=$tipId, " +
            "authorizeUrl=$authorizeUrl, " +
            "transactionId=$transactionId, " +
            "errorHeader=$errorHeader," +
            " errorMessage=$errorMessage," +
            " errorCode=$errorCode)"
    }
}
