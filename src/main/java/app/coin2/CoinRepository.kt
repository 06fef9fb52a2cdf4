package app.coin2

import app.amount.domain.CoinBalance
import pg.p_2

/**
 * This interface exposes only the balance call. The detail lookups exist only on the
 * implementation.
 */
interface CoinRepository {
    fun getTransactionHistory(): p_2<CoinBalance>
}
