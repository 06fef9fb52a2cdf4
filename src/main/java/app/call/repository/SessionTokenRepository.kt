/*
 * Supplies a session token for a URL and request as a Single that emits one GenerateSessionToken
 * or an error.
 */
package app.call.repository

import app.session2.GenerateSessionTokenRequest
import session.token.GenerateSessionToken
import io.reactivex.Single

interface SessionTokenRepository {
    fun getSessionToken(url : String, sessionTokenRequest: GenerateSessionTokenRequest) : Single<GenerateSessionToken>
}
