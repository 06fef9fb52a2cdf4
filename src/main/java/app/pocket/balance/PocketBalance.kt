/*
 * Holds nullable pocket balance fields, defaulting to 0.0 and empty strings.
 */
package app.pocket.balance

data class PocketBalance(
    val balance: Double? = 0.0,
    val balanceStatus: String? = "",
    val currency: String? = "",
    val pocketStatus: String? = ""
)
