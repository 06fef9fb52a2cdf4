/*
 * Declares the Retrofit POST call that turns an auth token header and a request body into a Single
 * of the wrapped token entity.
 */
package app.call.service

import app.entity3.DataHolder
import app.session2.GenerateSessionTokenRequest
import io.reactivex.Single
import session.token.GenerateSessionTokenEntity
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SessionTokenApi {
	/**
	 * The leading slash makes Retrofit resolve this path from the base URL's host root, so any
	 * path on the base URL is dropped.
	 */
	@POST("/v1/call/in-app-call/session-token/generate")
	fun generateSessionToken(
		@Header("token") authToken: String,
		@Body request: GenerateSessionTokenRequest
	): Single<DataHolder<GenerateSessionTokenEntity>>
}
