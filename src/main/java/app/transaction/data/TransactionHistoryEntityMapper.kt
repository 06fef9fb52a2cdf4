package app.transaction.data

import javax.inject.Inject

/**
 * Maps a [TransactionEntity] to a [Transaction]
 */
class TransactionHistoryEntityMapper @Inject constructor() {

    /**
     * Maps a [TransactionEntity] to a [Transaction]
     *
     * @param entity The [TransactionEntity] to map
     *
     * @return The mapped [Transaction]
     */
    fun map(entity: TransactionEntity): Transaction = Transaction(
        transactionId = entity.transactionId,
        transactionDate = entity.transactionDate,
        note = entity.note,
        serviceType = entity.attribute?.serviceType,
        transactionType = entity.attribute?.transactionType,
        referenceId = entity.attribute?.referenceId,
        coinAmount = entity.attribute?.coinAmount,
        coinRate = entity.attribute?.coinRate,
        coinValue = entity.coinValue,
        couponCode = entity.attribute?.couponCode
    )
}
