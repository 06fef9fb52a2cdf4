/*
 * Pulls the transaction entity out of DataHolder, for direct use in Single.map.
 */
package app.coin2

import app.transaction.data.TransactionEntity
import app.entity3.DataHolder

internal object DetailUnwrapper : Function1<DataHolder<TransactionEntity>, TransactionEntity> {
   override fun invoke(it: DataHolder<TransactionEntity>): TransactionEntity = it.data
}
