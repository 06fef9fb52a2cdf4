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
        id = entity.transactionId,
        date = entity.transactionDate,
        title = entity.note,
        serviceType = entity.attribute?.serviceType,
        type = entity.attribute?.transactionType,
        referenceId = entity.attribute?.referenceId,
        amount = entity.attribute?.coinAmount,
        rate = entity.attribute?.coinRate,
        value = entity.coinValue,
        promo = entity.attribute?.couponCode
    )
}
