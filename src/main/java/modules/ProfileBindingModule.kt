/*
 * Dagger module with no bindings, listed among ProfileComponent's modules.
 */
package modules

import dagger.Module

@Module
abstract class ProfileBindingModule
