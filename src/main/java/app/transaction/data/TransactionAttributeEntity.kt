package app.transaction.data

import ee.c_2

/**
 * All fields default to null; each c_2 string equals its property name and is set apart from it.
 */
data class TransactionAttributeEntity(
    @c_2("transactionId")
    var transactionId: String? = null,
    @c_2("transactionType")
    var transactionType: String? = null,
    @c_2("serviceType")
    var serviceType: String? = null,
    @c_2("referenceId")
    var referenceId: String? = null,
    @c_2("coinRate")
    var coinRate: String? = null,
    @c_2("coinAmount")
    var coinAmount: String? = null,
    @c_2("couponCode")
    var couponCode: String? = null
) {

}
