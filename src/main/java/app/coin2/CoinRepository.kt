/*
 * Contract for loading the coin balance as a reactive single result.
 */
package app.coin2

import app.amount.domain.CoinBalance
import io.reactivex.Single

interface CoinRepository {
    fun getTransactionHistory(): Single<CoinBalance>
}
