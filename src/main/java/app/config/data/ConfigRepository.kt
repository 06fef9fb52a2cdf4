package app.config.data

import auth.AuthenticationConfig
import pg.Observable

interface ConfigRepository {
    /**
     * Emits the authentication config for the given app version.
     */
    fun fetchConfig(appVersion: String): Observable<AuthenticationConfig>
}
