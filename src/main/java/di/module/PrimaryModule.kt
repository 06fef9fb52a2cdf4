/*
 * Dagger module with no bindings or providers declared.
 */
package di.module

import dagger.Module

@Module
class PrimaryModule
