package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.order.MyOrderDetailMartDeeplinkActivity;

/**
 * dagger.android.AndroidInjector for {@link MyOrderDetailMartDeeplinkActivity}.
 */
@Subcomponent
public interface MyOrderDetailMartDeeplinkSubcomponent extends AndroidInjector<MyOrderDetailMartDeeplinkActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<MyOrderDetailMartDeeplinkActivity> {}
}
