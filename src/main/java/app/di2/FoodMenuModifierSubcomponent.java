package app.di2;

import app.food.menumodifier.FoodMenuModifierFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * dagger.android.AndroidInjector for {@link FoodMenuModifierFragment}.
 */
@Subcomponent
public interface FoodMenuModifierSubcomponent extends AndroidInjector<FoodMenuModifierFragment> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<FoodMenuModifierFragment> {}
}
