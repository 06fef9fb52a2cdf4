/*
 * Empty Dagger module that OrderComponent lists beside OrderModule.
 */
package app.order.di

import dagger.Module

@Module
abstract class OrderAbstractModule {
}
