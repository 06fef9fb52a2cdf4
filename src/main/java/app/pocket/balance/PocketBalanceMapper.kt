/*
 * Copies a possibly null PocketBalanceEntity into PocketBalance; a null entity yields all-null
 * fields, not defaults.
 */
package app.pocket.balance

import javax.inject.Inject

class PocketBalanceMapper @Inject constructor() {
    fun map(entity: PocketBalanceEntity?): PocketBalance {
        return PocketBalance(
            entity?.balance,
            entity?.balanceStatus,
            entity?.currency,
            entity?.pocketStatus
        )
    }
}
