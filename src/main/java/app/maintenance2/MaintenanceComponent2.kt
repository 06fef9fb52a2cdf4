/*
 * Dagger component that injects MaintenanceActivity, taking dependencies from CommonComponent and
 * bindings from MaintenanceModule and NetworkModule; builder() passes this component's class to
 * FeatureComponentBuilder.
 */
package app.maintenance2

import app.di3.CommonComponent
import app.di3.FeatureComponentBuilder
import app.network.NetworkModule
import dagger.Component
import th.co.selrira.features.maintenance.activity.MaintenanceActivity

@Component(
    dependencies = [
        CommonComponent::class
    ],
    modules = [MaintenanceModule::class, NetworkModule::class]
)
interface MaintenanceComponent2 {
    fun inject(activity: MaintenanceActivity)

    companion object {
        @JvmStatic
        fun builder() = FeatureComponentBuilder(MaintenanceComponent2::class.java)
    }
}
