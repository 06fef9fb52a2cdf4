/*
 * Gson-mapped server payload of payment choices. It has optional lists of mobile banking and
 * e-wallet entities and an optional card entity, each null when absent. Equality and hashing go by
 * value and rely on the nested entities' own equals and hashCode.
 */
package app.basket.response

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class PaymentItemEntity(
    @SerializedName("mobileBanking") val mobileBanking: List<MobileBankingEntity>? = null,
    @SerializedName("eWallet") val eWallet: List<EWalletEntity>? = null,
    @SerializedName("card") val card: CardEntity? = null,
) : BaseEntity() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentItemEntity) return false

        if (mobileBanking != other.mobileBanking) return false
        if (eWallet != other.eWallet) return false
        if (card != other.card) return false

        return true
    }

    override fun hashCode(): Int {
        // Same 31-multiplier fold as the other models, with a null field counting as 0.
        var result = mobileBanking?.hashCode() ?: 0
        result = 31 * result + (eWallet?.hashCode() ?: 0)
        result = 31 * result + (card?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentItemEntity(" +
                "mobileBanking=$mobileBanking, " +
                "eWallet=$eWallet, " +
                "card=$card)"
    }
}
