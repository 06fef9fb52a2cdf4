/*
 * Gets the config for an app version by asking the maintenance repository for its status, storing
 * that response's data in preferences, then mapping the same data into the emitted
 * AuthenticationConfig.
 */
package app.config.data

import app.common.prefs.AppPreferences
import auth.AuthenticationConfig
import app.basket.factory.ModelMapper
import app.maintenance.domain.MaintenanceRepository
import javax.inject.Inject
import io.reactivex.Single

class ConfigRepositoryImpl
@Inject constructor(
    private val api: MaintenanceRepository,
    private val mapper: ModelMapper,
    private val sharedPreferencesHelper: AppPreferences
) : ConfigRepository {

    override fun fetchConfig(appVersion: String): Single<AuthenticationConfig> {
        // The preference write sits in doOnSuccess before map, so it runs only on a successful
        // response, and an error skips both steps.
        return api.getMaintenanceStatus(appVersion)
            .doOnSuccess { sharedPreferencesHelper.authenticationConfig = it.data }
            .map { mapper.mapDetails(it.data) }
    }
}
