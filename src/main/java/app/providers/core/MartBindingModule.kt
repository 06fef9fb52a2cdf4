/*
 * Empty abstract Dagger module, listed in MartComponent, contributing no bindings.
 */
package app.providers.core

import dagger.Module

@Module
abstract class MartBindingModule
