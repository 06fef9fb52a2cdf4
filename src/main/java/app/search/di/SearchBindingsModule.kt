/*
 * Empty Dagger module that SearchComponent includes; it declares no bindings.
 */
package app.search.di

import dagger.Module

@Module
abstract class SearchBindingsModule
