package app.transaction.data

import ee.c_2

data class TransactionEntity(
    @c_2("transactionId")
    var transactionId: String? = null,
    @c_2("transactionDate")
    var transactionDate: String? = null,
    @c_2("coinValue")
    var coinValue: String? = null,
    @c_2("note")
    var note: String? = null,
    @c_2("attribute")
    var attribute: TransactionAttributeEntity? = null
) {
    /**
     * Overrides the data-class toString only to label attribute as transactionAttribute; other
     * fields keep their names.
     */
    override fun toString(): String {
        return "TransactionEntity(transactionId=${transactionId}, transactionDate=${transactionDate}, coinValue=$coinValue, note=$note, transactionAttribute=${attribute})"
    }
}
