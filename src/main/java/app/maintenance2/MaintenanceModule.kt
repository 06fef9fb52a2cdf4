/*
 * Empty Dagger module, so it contributes no bindings of its own.
 */
package app.maintenance2

import dagger.Module

@Module
abstract class MaintenanceModule {
}
