/*
 * Empty Dagger module that VirtualAccountComponent installs; it declares no bindings.
 */
package app.virtualaccount.di

import dagger.Module

@Module
abstract class VirtualAccountBindingModule
