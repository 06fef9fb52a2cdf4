/*
 * Gson maps the JSON keys "balance" and "currency" onto this coin balance. Private setters leave
 * reflection-based deserialization as the only writer. Equality and hashing both cover the two
 * fields, so entities with the same values compare and hash alike.
 */
package app.amount.domain

import com.google.gson.annotations.SerializedName

class CoinBalanceEntity {

	@SerializedName("balance")
	var balance: Double? = null
		private set
	@SerializedName("currency")
	var currency: String? = null
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CoinBalanceEntity) return false
		if (balance != other.balance) return false
		if (currency != other.currency) return false

		return true
	}

	override fun hashCode(): Int {
		var result = 0
		// Each step computes 31 * result plus the field's hash, and a null field adds 0; with both
		// fields null the hash is 0.
		result = 31 * result + (balance?.hashCode() ?: 0)
		result = 31 * result + (currency?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "CoinBalanceEntity(balance=$balance, currency=$currency)"
	}
}
