package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.orderconfirm.OrderConfirmActivity;

/**
 * dagger.android.AndroidInjector for {@link OrderConfirmActivity}.
 */
@Subcomponent
public interface OrderConfirmSubcomponent extends AndroidInjector<OrderConfirmActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<OrderConfirmActivity> {}
}
