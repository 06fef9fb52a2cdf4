/*
 * Gson target for an email-verification response. Each SerializedName maps a JSON key to a field,
 * and Gson writes the fields by reflection despite their private setters, so other code can only
 * read them.
 */
package app.account2

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class CustomerEmailValidationEntity : BaseEntity() {

    @SerializedName("email")
    var email: String? = null
        private set

    @SerializedName("emailVerifyReq")
    var emailVerifyReq: Boolean? = null
        private set

    @SerializedName("verifyToken")
    var verifyToken: String? = null
        private set

    /**
     * Compares only the three fields declared here; nothing inherited from BaseEntity takes part
     * in equality or hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CustomerEmailValidationEntity) return false

        if (email != other.email) return false
        if (emailVerifyReq != other.emailVerifyReq) return false
        if (verifyToken != other.verifyToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + emailVerifyReq.hashCode()
        result = 31 * result + verifyToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomerEmailValidationEntity(email=$email, emailVerifyReq=$emailVerifyReq, verifyToken=$verifyToken)"
    }
}
