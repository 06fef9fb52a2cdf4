/*
 * Copies a domain session token's two fields, unchanged, into a display model.
 */
package session.token

import th.co.selrira.common.mapper.MapValueReader
import javax.inject.Inject

class GenerateSessionTokenDisplayMapper @Inject constructor() : MapValueReader() {
    fun toDisplay(data: GenerateSessionToken): GenerateSessionTokenDisplay = with(data) {
        GenerateSessionTokenDisplay(data.sessionToken, data.expiresAt)
    }
}
