/*
 * Dagger module with no bindings, listed among the payment component's modules.
 */
package feature.payment.di

import dagger.Module

@Module
abstract class BindingModule {

}
