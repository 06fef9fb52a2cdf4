/*
 * Gson-mapped record of one mobile banking option as received from the server, with each field
 * nullable and defaulting to null, so a missing key or a JSON null both leave null. Equality and
 * hashing compare all four fields by value, so two entities parsed from identical JSON objects are
 * equal.
 */
package app.basket.response

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class MobileBankingEntity(
    @SerializedName("name") val name: String? = null,
    @SerializedName("isToggleON") val isToggleON: Boolean? = null,
    @SerializedName("defaultMethodFlag") val defaultMethodFlag: Boolean? = null,
    @SerializedName("sortSequence") val sortSequence: Int? = null,
) : BaseEntity() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileBankingEntity) return false

        if (name != other.name) return false
        if (isToggleON != other.isToggleON) return false
        if (defaultMethodFlag != other.defaultMethodFlag) return false
        if (sortSequence != other.sortSequence) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31, counting a null as 0; an
        // entity whose fields are all null hashes to 0.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (isToggleON?.hashCode() ?: 0)
        result = 31 * result + (defaultMethodFlag?.hashCode() ?: 0)
        result = 31 * result + (sortSequence?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MobileBankingEntity(" +
                "name=$name, " +
                "isToggleON=$isToggleON, " +
                "defaultMethodFlag=$defaultMethodFlag, " +
                "sortSequence=$sortSequence)"
    }
}
