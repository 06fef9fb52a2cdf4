package app.transaction.data

import app.pagination.PaginationValues
import javax.inject.Inject

/**
 * Maps a [TransactionHistoryEntity] to an instance of [TransactionHistory]
 *
 * @property entityMapper The [TransactionHistoryEntityMapper]
 */
class TransactionHistoryResponseMapper @Inject constructor(
    private val entityMapper: TransactionHistoryEntityMapper
) {

    /**
     * Maps a [TransactionHistoryEntity] to a [TransactionHistory]
     *
     * @param entity The [TransactionHistoryEntity] to map
     *
     * @return The mapped [TransactionHistory]
     */
    fun map(entity: TransactionHistoryEntity?): TransactionHistory = TransactionHistory(
        transactionList = entity?.transactions?.map(entityMapper::map),
        pagination = PaginationValues(
            currentPage = entity?.pagination?.currentPage,
            pageSize = entity?.pagination?.pageSize,
            hasNextPage = entity?.pagination?.hasNextPage,
            hasPreviousPage = entity?.pagination?.hasPreviousPage
        )
    )
}
