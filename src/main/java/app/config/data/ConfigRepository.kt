/*
 * Declares an asynchronous source of the authentication config, keyed by app version.
 */
package app.config.data

import auth.AuthenticationConfig
import io.reactivex.Single

interface ConfigRepository {
    fun fetchConfig(appVersion: String): Single<AuthenticationConfig>
}
