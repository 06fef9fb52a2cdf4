/*
 * Empty abstract Dagger module that declares no bindings of its own.
 */
package app.preference.di2

import dagger.Module

@Module
abstract class PreferenceBindingsModule
