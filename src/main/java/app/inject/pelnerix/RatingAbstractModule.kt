/*
 * An empty Dagger module with no bindings, listed in RatingAndTippingComponent.
 */
package app.inject.pelnerix

import dagger.Module

@Module
abstract class RatingAbstractModule {
}
