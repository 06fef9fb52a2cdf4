/*
 * Gets the maintenance status for an app version by passing it to
 * AuthConfigApi.fetchFrontendConfig and returning that Single as is.
 */
package app.maintenance.domain

import app.authconfig.AuthConfigApi
import app.entity3.DataHolder
import app.entity3.DetailsEntity
import javax.inject.Inject
import io.reactivex.Single

class MaintenanceRepository @Inject constructor(private val maintenanceService: AuthConfigApi) {

    fun getMaintenanceStatus(appVersion: String):
            Single<DataHolder<DetailsEntity>> {
        return maintenanceService.fetchFrontendConfig(appVersion)
    }
}
