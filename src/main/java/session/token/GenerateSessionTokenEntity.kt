/*
 * A Gson-mapped session token response extending BaseEntity. Both fields have private setters, so
 * code outside the class cannot assign them after parsing.
 */
package session.token

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class GenerateSessionTokenEntity : BaseEntity() {
    @SerializedName("sessionToken")
    lateinit var sessionToken: String
        private set

    @SerializedName("expiresAt")
    var expiresAt: Long = 0L
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenerateSessionTokenEntity) return false
        if (sessionToken != other.sessionToken) return false
        return expiresAt == other.expiresAt
    }

    override fun hashCode(): Int {
        return sessionToken.hashCode() * 31 + expiresAt.hashCode()
    }

    override fun toString(): String {
        return "GenerateSessionTokenEntity(sessionToken=$sessionToken, expiresAt=$expiresAt)"
    }
}
