/*
 * Requests a session token through a generic request use case and converts the raw result into a
 * display model before it reaches the caller's success callback.
 */
package app.call.controller

import disposables.DisposableHolder
import feature.request.RequestUseCase
import app.session2.GenerateSessionTokenRequest
import session.token.GenerateSessionTokenDisplay
import session.token.GenerateSessionTokenDisplayMapper

import javax.inject.Inject

class GenerateSessionTokenViewModel @Inject constructor(
    private val generateSessionTokenUseCase: RequestUseCase,
    private val generateSessionTokenDisplayMapper: GenerateSessionTokenDisplayMapper
) : DisposableHolder() {

    fun requestSessionToken(
        token: String,
        request: GenerateSessionTokenRequest,
        onSuccess: (GenerateSessionTokenDisplay) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The method returns nothing, so callers get results only through the two callbacks;
        // because the mapper runs inside transform, onSuccess receives a display model rather than
        // the raw response.
        generateSessionTokenUseCase.executeWithTransform(
            onSuccess = onSuccess,
            onError = onError,
            params = RequestUseCase.RequestParams(token, request),
            transform = { source ->
                generateSessionTokenDisplayMapper.toDisplay(source)
            },
            disposables
        )

    }
}
