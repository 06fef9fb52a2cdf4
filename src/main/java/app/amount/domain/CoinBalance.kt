/*
 * Plain holder of a nullable coin balance and its currency.
 */
package app.amount.domain

data class CoinBalance(
    val balance: Double? = 0.0,
    val currency: String? = ""
)
