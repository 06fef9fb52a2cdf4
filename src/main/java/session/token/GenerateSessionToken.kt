/*
 * An immutable domain value pairing a session token with its expiry number.
 * GenerateSessionTokenEntityMapper builds it from the entity, and
 * GenerateSessionTokenDisplayMapper turns it into a display model.
 */
package session.token

class GenerateSessionToken(val sessionToken: String, val expiresAt: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is GenerateSessionToken)
            return false
        if (sessionToken != other.sessionToken)
            return false
        return expiresAt == other.expiresAt
    }

    override fun hashCode(): Int {
        // Both fields are non-null, so the hash needs no null guards; a differing expiresAt alone
        // makes two tokens unequal.
        return sessionToken.hashCode() * 31 + expiresAt.hashCode()
    }

    override fun toString(): String {
        return "GenerateSessionToken(sessionToken=$sessionToken, expiresAt=$expiresAt)"
    }
}
