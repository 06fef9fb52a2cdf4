/*
 * Describes one transaction in the form Gson maps from JSON, with the same fourteen properties as
 * TransactionDisplay and equality by value over all of them. Gson creates the object through the
 * no-argument constructor and fills the backing fields by reflection. A key missing from the JSON
 * therefore also leaves its field null. A JSON number for amount, balance or fee arrives as a
 * Double.
 */
package app.transaction

import com.google.gson.annotations.SerializedName

/**
 * Entity whose fields each carry a SerializedName key equal to the property name. Renaming a property
 * therefore leaves its key unchanged. Every field defaults to null, so a key with no value stays
 * null.
 */
class TransactionEntity {
    /**
     * The field: target puts the annotation on the backing field, which is where Gson looks; on a
     * plain property target Gson would not see the key.
     */
    @field:SerializedName("amount")
    var amount: Double? = null

    @field:SerializedName("balance")
    var balance: Double? = null

    @field:SerializedName("balanceId")
    var balanceId: String? = null

    @field:SerializedName("channel")
    var channel: String? = null

    @field:SerializedName("currency")
    var currency: String? = null

    @field:SerializedName("fee")
    var fee: Double? = null

    @field:SerializedName("pocketId")
    var pocketId: String? = null

    @field:SerializedName("refCode")
    var refCode: String? = null

    @field:SerializedName("remark")
    var remark: String? = null

    @field:SerializedName("transDate")
    var transDate: String? = null

    @field:SerializedName("transId")
    var transId: String? = null

    @field:SerializedName("transStatus")
    var transStatus: String? = null

    /**
     * service is declared before transType, yet equals, hashCode and toString take transType
     * first; only the hash value depends on that order, and Gson matches fields by key, not by
     * position.
     */
    @field:SerializedName("service")
    var service: String? = null

    @field:SerializedName("transType")
    var transType: String? = null

    /**
     * Matches only another TransactionEntity whose fourteen properties all compare equal, with
     * null matching only null.
     */
    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) {
            return true
        }

        if (!(`object` is TransactionEntity)) {
            return false
        }

        if (amount != `object`.amount) {
            return false
        }

        if (balance != `object`.balance) {
            return false
        }

        if (balanceId != `object`.balanceId) {
            return false
        }

        if (channel != `object`.channel) {
            return false
        }

        if (currency != `object`.currency) {
            return false
        }

        if (fee != `object`.fee) {
            return false
        }

        if (pocketId != `object`.pocketId) {
            return false
        }

        if (refCode != `object`.refCode) {
            return false
        }

        if (remark != `object`.remark) {
            return false
        }

        if (transDate != `object`.transDate) {
            return false
        }

        if (transId != `object`.transId) {
            return false
        }

        if (transStatus != `object`.transStatus) {
            return false
        }

        if (transType != `object`.transType) {
            return false
        }

        if (service != `object`.service) {
            return false
        }

        return true
    }

    /**
     * Uses the same 31-based fold, in the same order, as TransactionDisplay.hashCode, so an entity
     * and a display holding identical values hash alike even though equals never treats them as
     * equal.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (balance?.hashCode() ?: 0)
        result = 31 * result + (balanceId?.hashCode() ?: 0)
        result = 31 * result + (channel?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (fee?.hashCode() ?: 0)
        result = 31 * result + (pocketId?.hashCode() ?: 0)
        result = 31 * result + (refCode?.hashCode() ?: 0)
        result = 31 * result + (remark?.hashCode() ?: 0)
        result = 31 * result + (transDate?.hashCode() ?: 0)
        result = 31 * result + (transId?.hashCode() ?: 0)
        result = 31 * result + (transStatus?.hashCode() ?: 0)
        result = 31 * result + (transType?.hashCode() ?: 0)
        result = 31 * result + (service?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransactionEntity(amount=$amount, balance=$balance, balanceId=$balanceId, channel=$channel, currency=$currency, fee=$fee, pocketId=$pocketId, refCode=$refCode, remark=$remark, transDate=$transDate, transId=$transId, transStatus=$transStatus, transType=$transType, service=$service)"
    }
}
