/*
 * Turns a possibly null entity into a CoinBalance. A null entity gives null for both fields, not
 * the defaults.
 */
package app.amount.domain

import javax.inject.Inject

class CoinBalanceMapper @Inject constructor() {
	fun toCoinBalance(e: CoinBalanceEntity?): CoinBalance = CoinBalance(e?.balance, e?.currency)
}
