/*
 * Passes the token and session-token request straight to the injected SessionTokenApi and returns
 * its Single unchanged, with no mapping, retry or error handling.
 */
package app.call.api

import app.call.service.SessionTokenApi
import app.entity3.DataHolder
import app.session2.GenerateSessionTokenRequest
import javax.inject.Inject
import io.reactivex.Single
import session.token.GenerateSessionTokenEntity

class ApiGateway @Inject constructor(
    private val service: SessionTokenApi,
) {

    fun fetch(
        token: String,
        request: GenerateSessionTokenRequest
    ): Single<DataHolder<GenerateSessionTokenEntity>> {
        return service.generateSessionToken(token, request)
    }
}
