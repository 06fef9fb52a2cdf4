/*
 * Abstract Dagger module listed by MyCoinWalletComponent; it declares no bindings.
 */
package app.wallet.di

import dagger.Module

@Module
abstract class MyCoinWalletModule
