package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.basket.BasketActivity;

/**
 * dagger.android.AndroidInjector for {@link BasketActivity}.
 */
@Subcomponent
public interface BasketSubcomponent extends AndroidInjector<BasketActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<BasketActivity> {}
}
