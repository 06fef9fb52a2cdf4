/*
 * Holds a mutable, nullable balance and currency, defaulting to 0.0 and an empty string.
 */
package app.transaction

data class BalanceInfo(
        var balance: Double? = 0.0,
        var currency: String ? = ""
) {
    override fun toString(): String {
        return "BalanceInfo(balance=$balance, currency=$currency)"
    }
}
