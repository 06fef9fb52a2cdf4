/*
 * Extracts the transaction history entity from its DataHolder wrapper so it fits Single.map.
 */
package app.coin2

import app.transaction.data.TransactionHistoryEntity
import app.entity3.DataHolder

internal object CoinUnwrapper : Function1<DataHolder<TransactionHistoryEntity>, TransactionHistoryEntity> {
   override fun invoke(it: DataHolder<TransactionHistoryEntity>): TransactionHistoryEntity = it.data
}
