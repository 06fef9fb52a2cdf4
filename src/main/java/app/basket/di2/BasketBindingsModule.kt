/*
 * Empty Dagger module, listed in BasketComponent, that contributes no bindings.
 */
package app.basket.di2

import dagger.Module

@Module
abstract class BasketBindingsModule
