/*
 * Unwraps the coin balance entity from DataHolder, letting Single.map take it directly.
 */
package app.coin2

import app.amount.domain.CoinBalanceEntity
import app.entity3.DataHolder

internal object HistoryUnwrapper : Function1<DataHolder<CoinBalanceEntity>, CoinBalanceEntity> {
   override fun invoke(it: DataHolder<CoinBalanceEntity>): CoinBalanceEntity = it.data
}
