package app.call.service

import app.entity3.DataHolder
import app.session2.GenerateSessionTokenRequest
import io.reactivex.Single
import session.token.GenerateSessionTokenEntity
import si.a_2
import si.i_2
import si.o_2

interface SessionTokenApi {
	/**
	 * Callers rely on this exact path; the annotation labels the auth token "token".
	 */
	@o_2("/v1/call/in-app-call/session-token/generate")
	fun generateSessionToken(
		@i_2("token") authToken: String,
		@a_2 request: GenerateSessionTokenRequest
	): Single<DataHolder<GenerateSessionTokenEntity>>
}
