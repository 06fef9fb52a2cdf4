/*
 * A display-side copy of a session token and its expiry. The expiry is private, so outside code
 * sees it only through equality, hashing and toString.
 */
package session.token

class GenerateSessionTokenDisplay(val sessionToken: String, private val expiresAt: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenerateSessionTokenDisplay) return false

        if (sessionToken != other.sessionToken) return false
        if (expiresAt != other.expiresAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessionToken.hashCode()
        // Two displays with the same token but a different expiry are unequal and usually hash
        // apart.
        result = 31 * result + expiresAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "GenerateSessionTokenDisplay(sessionToken=$sessionToken, expiresAt=$expiresAt)"
    }
}
