/*
 * Declares a Dagger module that contributes no bindings.
 */
package di.modules

import dagger.Module

@Module
class DependencyModule {
}
