/*
 * Converts a parsed session token entity into the domain GenerateSessionToken by copying both
 * fields.
 */
package session.token

import javax.inject.Inject

class GenerateSessionTokenEntityMapper @Inject constructor() {
    fun toDomain(entity: GenerateSessionTokenEntity): GenerateSessionToken {
        return GenerateSessionToken(entity.sessionToken, entity.expiresAt)
    }
}
