/*
 * Holds the confirmation fields of a tip payment as Gson reads them from JSON: a tip id, an
 * authorize URL and a transaction id. Each field is nullable and stays null when its key is
 * absent. Equality and hashing use all three fields.
 */
package app.rating

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class ConfirmationEntity : BaseEntity() {

    @SerializedName("tipId")
    var tipId: String? = null
        /**
         * Only the class itself can call this setter; Gson writes the backing field by reflection,
         * so deserialization still fills it.
         */
        private set

    @SerializedName("authorizeUrl")
    var authorizeUrl: String? = null
        private set

    @SerializedName("transactionId")
    var transactionId: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmationEntity) return false

        if (tipId != other.tipId) return false
        if (authorizeUrl != other.authorizeUrl) return false
        if (transactionId != other.transactionId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so an instance with all three fields null hashes to 0, which
        // matches equals treating two all-null instances as equal.
        var result = tipId?.hashCode() ?: 0
        result = 31 * result + (authorizeUrl?.hashCode() ?: 0)
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConfirmationEntity(tipId=$tipId, authorizeUrl=$authorizeUrl, transactionId=$transactionId)"
    }


}
