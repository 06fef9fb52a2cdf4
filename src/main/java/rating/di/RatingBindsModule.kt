/*
 * An empty Dagger module that holds no bindings yet.
 */
package rating.di

import dagger.Module

@Module
abstract class RatingBindsModule
