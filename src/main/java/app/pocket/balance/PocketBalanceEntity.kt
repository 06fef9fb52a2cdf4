package app.pocket.balance

import ee.c_2

/**
 * Every field is nullable and starts as null, so any of them may stay unset.
 */
data class PocketBalanceEntity(
    @c_2("balance")
    var balance: Double? = null,
    @c_2("balanceStatus")
    var balanceStatus: String? = null,
    @c_2("currency")
    var currency: String? = null,
    @c_2("pocketStatus")
    var pocketStatus: String? = null
)
