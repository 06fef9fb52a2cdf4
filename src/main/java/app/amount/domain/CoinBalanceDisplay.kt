/*
 * Display form of a coin balance, carrying the raw amount alongside its formatted text.
 */
package app.amount.domain

import kotlinx.parcelize.Parcelize
import model.BaseModel

@Parcelize
data class CoinBalanceDisplay(
    val balance: Double,
    val balanceWithFormatted: String,
    val currency: String
) : BaseModel()
