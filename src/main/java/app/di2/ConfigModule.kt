/*
 * Dagger module with no provider methods, so it contributes no bindings.
 */
package app.di2

import dagger.Module

@Module class ConfigModule {
}
