package app.amount.domain

import serialization.SerializedName2

class CoinBalanceEntity {

	/**
	 * Setters are private, so only deserialization fills these fields.
	 */
	@SerializedName2("balance")
	var balance: Double? = null
		private set
	@SerializedName2("currency")
	var currency: String? = null
		private set

	/**
	 * Equality and hashCode both cover balance and currency. Keep them in step when adding fields.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CoinBalanceEntity) return false
		if (balance != other.balance) return false
		if (currency != other.currency) return false

		return true
	}

	override fun hashCode(): Int {
		var result = 0
		result = 31 * result + (balance?.hashCode() ?: 0)
		result = 31 * result + (currency?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "CoinBalanceEntity(balance=$balance, currency=$currency)"
	}
}
