/*
 * Gson-mapped balance record keyed balance and currency; unlike the other entities it has no base
 * class, and equality and hashing cover both fields.
 */
package app.transaction

import com.google.gson.annotations.SerializedName

class BalanceInfoEntity {
    @SerializedName("balance")
    var balance: Double? = null

    @SerializedName("currency")
    var currency: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BalanceInfoEntity) return false

        if (balance != other.balance) return false
        if (currency != other.currency) return false

        return true
    }

    /**
     * Null fields contribute 0, and the currency hash is added after the balance hash is
     * multiplied by 31.
     */
    override fun hashCode(): Int {
        var result = balance?.hashCode() ?: 0
        result = 31 * result + (currency?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BalanceInfoEntity(balance=$balance, currency=$currency)"
    }
}
