/*
 * Holds one transaction record of fourteen mutable, nullable fields: amount, balance and fee as
 * Double defaulting to 0.0, and the rest as strings defaulting to empty.
 */
package app.transaction

data class Transaction(
        var amount: Double? = 0.0,
        var balance: Double? = 0.0,
        var balanceId: String ? = "",
        var channel: String ? = "",
        var currency: String ? = "",
        var fee: Double ? = 0.0,
        var pocketId: String ? = "",
        var refCode: String ? = "",
        var remark: String ? = "",
        var transDate: String ? = "",
        var transId: String ? = "",
        var transStatus: String ? = "",
        var transType: String ? = "",
        var service: String ? = ""
) {
    /**
     * Lists every constructor field in declaration order, while the data class supplies equals,
     * hashCode and copy over the same fourteen.
     */
    override fun toString(): String {
        return "Transaction(amount=$amount, balance=$balance, balanceId=$balanceId, channel=$channel, currency=$currency, fee=$fee, pocketId=$pocketId, refCode=$refCode, remark=$remark, transDate=$transDate, transId=$transId, transStatus=$transStatus, transType=$transType, service=$service)"
    }
}
