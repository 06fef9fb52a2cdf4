/*
 * Fetches the authentication configuration for one app version by delegating to an injected
 * FeaturePresenter and reporting the outcome through the caller's callbacks.
 */
package app.auth.config

import auth.AuthenticationConfig
import app.feature2.FeaturePresenter
import disposables.DisposableHolder
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class FetchAuthConfigUseCaseHolder @Inject constructor(
    private val authenticationConfigUseCase: FeaturePresenter
) : DisposableHolder() {

    fun fetchAuthConfig(
        appVersion: String,
        onSuccess: (AuthenticationConfig) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The version string is wrapped in VersionParams, and a new CompositeDisposable is built
        // for each call.
        authenticationConfigUseCase.execute(
            onSuccess,
            onError,
            FeaturePresenter.VersionParams(appVersion),
            CompositeDisposable()
        )

    }
}
