/*
 * Holds no bindings, although PromotionComponent lists it as one of its modules.
 */
package app.promotion.injection

import dagger.Module

@Suppress("RedundantVisibilityModifier")
@Module
public abstract class PromotionBindingsModule {

}
