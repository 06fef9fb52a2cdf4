/*
 * Coin data repository: each method fetches one resource from CoinApi, strips the DataHolder
 * wrapper with a matching unwrapper object, then converts the entity to a domain model through
 * EntityMappers.
 */
package app.coin2

import app.amount.domain.CoinBalance
import app.coin.CoinApi
import app.coin.mapper.EntityMappers
import app.transaction.data.Transaction
import app.transaction.data.TransactionHistory
import javax.inject.Inject
import io.reactivex.Single

/**
 * Only getTransactionHistory belongs to CoinRepository; the other two methods are reachable only
 * through this concrete type.
 */
class CoinRepositoryImpl @Inject constructor(
        private val api: CoinApi,
        private val coinEntityMapper: EntityMappers
) :
        CoinRepository {

    override fun getTransactionHistory(): Single<CoinBalance> {
        // Errors from fetchCoins or from either map step propagate as the Single's error.
        return api.fetchCoins()
                .map(HistoryUnwrapper)
                .map(coinEntityMapper::mapCoinBalance)


    }

    fun getTransactionDetail(transactionId: String): Single<Transaction> {
        // The id is passed unchanged to the API.
        return api.fetchTransaction(transactionId)
                .map(DetailUnwrapper)
                .map(coinEntityMapper::mapTransactionHistory)

    }

    fun getCoinDetail(packageId: Int): Single<TransactionHistory> {
        return api.fetchCoinPackage(packageId)
                .map(CoinUnwrapper)
                .map(coinEntityMapper::mapTransactionHistoryList)
    }


}
