/*
 * Groups the coin-balance and transaction mappers behind one injectable class; each method hands
 * its entity straight to one injected mapper and returns that result unchanged, with no shared
 * state or required call order.
 */
package app.coin.mapper

import app.amount.domain.CoinBalance
import app.amount.domain.CoinBalanceEntity
import app.amount.domain.CoinBalanceMapper
import app.transaction.data.Transaction
import app.transaction.data.TransactionEntity
import app.transaction.data.TransactionHistory
import app.transaction.data.TransactionHistoryEntity
import app.transaction.data.TransactionHistoryEntityMapper
import app.transaction.data.TransactionHistoryResponseMapper
import javax.inject.Inject

class EntityMappers @Inject constructor(
    private val coinBalanceEntityMapper: CoinBalanceMapper,
    private val transactionHistoryListEntityMapper: TransactionHistoryResponseMapper,
    private val transactionHistoryEntityMapper: TransactionHistoryEntityMapper,
) {
    fun mapCoinBalance(entity: CoinBalanceEntity): CoinBalance {
        return coinBalanceEntityMapper.toCoinBalance(entity)
    }

    /**
     * A single entry goes through transactionHistoryEntityMapper, while the list method uses
     * transactionHistoryListEntityMapper, so changing one does not affect the other.
     */
    fun mapTransactionHistory(entity: TransactionEntity): Transaction {
        return transactionHistoryEntityMapper.map(entity)
    }

    fun mapTransactionHistoryList(entity: TransactionHistoryEntity): TransactionHistory {
        return transactionHistoryListEntityMapper.map(entity)
    }
}
