/*
 * Holds an email address, a verification-required flag and a verification token, with value
 * equality over all three. The defaults give an empty email and token and a required flag of true.
 */
package app.account2

class CustomerEmailValidation(val email: String? = "",
                              private val emailVerifyReq: Boolean? = true,
                              val verifyToken: String? = "") {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CustomerEmailValidation) return false

        if (email != other.email) return false
        if (emailVerifyReq != other.emailVerifyReq) return false
        if (verifyToken != other.verifyToken) return false

        return true
    }

    /**
     * A null field hashes as 0 through Kotlin's nullable hashCode, so null values never throw
     * here.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + emailVerifyReq.hashCode()
        result = 31 * result + verifyToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomerEmailValidation(email=$email, emailVerifyReq=$emailVerifyReq, verifyToken=$verifyToken)"
    }
}
