/*
 * Dagger module that declares no bindings and adds nothing when included.
 */
package app.di2

import dagger.Module

@Module
abstract class AuthModule {
}
