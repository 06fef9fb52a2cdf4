/*
 * Fetches a session token through ApiGateway, takes the data field of the response and converts it
 * to the domain GenerateSessionToken with the injected mapper.
 */
package app.call.repository

import app.call.api.ApiGateway
import app.session2.GenerateSessionTokenRequest
import javax.inject.Inject
import io.reactivex.Single
import session.token.GenerateSessionToken
import session.token.GenerateSessionTokenEntityMapper

class SessionTokenRepositoryImpl @Inject constructor(
        private val api: ApiGateway, private val generateSessionTokenEntityMapper: GenerateSessionTokenEntityMapper
): SessionTokenRepository {

    /**
     * The first argument goes to fetch unchanged. RxJava 2 rejects null from map, so a null data
     * field makes the Single fail.
     */
    override fun getSessionToken(
        token: String,
        request: GenerateSessionTokenRequest
    ): Single<GenerateSessionToken> =
            api.fetch(token, request)
                    .map { it.data }
                    .map { generateSessionTokenEntityMapper.toDomain(it) }
}
