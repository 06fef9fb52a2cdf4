package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.managepayment.AddPaymentWebViewActivity;

/**
 * dagger.android.AndroidInjector for {@link AddPaymentWebViewActivity}.
 */
@Subcomponent
public interface AddPaymentWebViewSubcomponent extends AndroidInjector<AddPaymentWebViewActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<AddPaymentWebViewActivity> {}
}
