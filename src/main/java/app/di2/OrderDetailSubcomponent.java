package app.di2;

import food.order.detail.OrderDetailFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * dagger.android.AndroidInjector for {@link OrderDetailFragment}.
 */
@Subcomponent
public interface OrderDetailSubcomponent extends AndroidInjector<OrderDetailFragment> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<OrderDetailFragment> {}
}
